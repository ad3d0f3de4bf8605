/*
 * Selects a topic by topicId together with its vote state, vote and post counts, its latest post
 * and its latest votes. The latest post nests its user through topicIdentityFields, while each
 * latest vote nests its user through userAvatarFields, so the two user selections differ: one has
 * names and permalink, the other an avatar list. Lists are declared innermost first, since object
 * vals initialize top to bottom and a parent reads its children when built.
 */
package app.forum.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import app.graphql.BooleanScalarType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.StringScalarType
import app.graphql.UserType
import app.graphql.VoteType
import app.graphql.TopicType
import app.graphql.PostType
import app.support.SelectionFactory

/**
 * Compiled selections for a topic's latest post and latest votes.
 * Field builder members: c = alias, e = arguments, f = sub-selections.
 */
object TopicLatestActivityQuery {
  /**
   * This list is used as the user selection under latestPost, so the fields it names are user
   * fields.
   */
  val topicIdentityFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalarType.type).build(),
    CompiledField.Builder("fullNameOrPermalink", StringScalarType.type).build(),
    SelectionFactory.buildRequest("permalink", StringScalarType.type)
  )

  val latestPostFields: List<CompiledSelection> = listOf(
    SelectionFactory.buildRequest("id", IdScalarType.type),
    CompiledField.Builder("user", UserType.type).apply { selections(topicIdentityFields) }.build(),
    CompiledField.Builder("createdAt", IntScalarType.type).build()
  )

  val userAvatarFields: List<CompiledSelection> = listOf(
    SelectionFactory.buildRequest("id", IdScalarType.type),
    CompiledField.Builder(
      "avatarImgproxyUrl", StringScalarType.type.notNull().list()
    ).build()
  )

  val latestVoterFields: List<CompiledSelection> = listOf(
    SelectionFactory.buildRequest("id", IdScalarType.type),
    CompiledField.Builder(
      "user",
      UserType.type
    ).apply { selections(userAvatarFields) }.build()
  )

  val topicActivityFields: List<CompiledSelection> = listOf(
    SelectionFactory.buildRequest("id", IdScalarType.type),
    CompiledField.Builder("votedByUser", BooleanScalarType.type).build(),
    SelectionFactory.buildRequest("accumulatedVotesCount", IntScalarType.type),
    SelectionFactory.buildRequest("publishedPostsCount", IntScalarType.type),
    CompiledField.Builder(
      "latestPost", PostType.type
    ).apply { selections(latestPostFields) }.build(),
    CompiledField.Builder(
      "latestVotes", VoteType.type.notNull().list()
    ).apply {
      // The limit is a literal 5, not a variable, so callers cannot change how many votes are
      // requested without editing this line.
      arguments(listOf(CompiledArgument.Builder("limit", 5).build()))
      selections(latestVoterFields)
    }.build()
  )

  val topicActivityQuery: List<CompiledSelection> = listOf(
    CompiledField.Builder("topic", TopicType.type)
        .apply {
          alias("topic")
          // topicId is the only variable this query needs; the limit above is fixed.
          arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("topicId")).build()))
          selections(topicActivityFields)
        }
        .build()
  )
}
