package app.forum.selections

import P3.n_2
import P3.p_2
import P3.r_2
import P3.v_2
import P3.x_2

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
   * Selected under the latest post's user field. It carries name and permalink but no avatar,
   * unlike userAvatarFields, which is used for voters.
   */
  val topicIdentityFields: List<v_2> = listOf(
    p_2.a_2("id", IdScalarType.type).a(),
    p_2.a_2("fullNameOrPermalink", StringScalarType.type).a(),
    SelectionFactory.buildRequest("permalink", StringScalarType.type)
  )

  val latestPostFields: List<v_2> = listOf(
    SelectionFactory.buildRequest("id", IdScalarType.type),
    p_2.a_2("user", UserType.type).apply { f = topicIdentityFields }.a(),
    p_2.a_2("createdAt", IntScalarType.type).a()
  )

  val userAvatarFields: List<v_2> = listOf(
    SelectionFactory.buildRequest("id", IdScalarType.type),
    p_2.a_2(
      "avatarImgproxyUrl", r_2.a(r_2.b(StringScalarType.type))
    ).a()
  )

  val latestVoterFields: List<v_2> = listOf(
    SelectionFactory.buildRequest("id", IdScalarType.type),
    p_2.a_2(
      "user",
      UserType.type
    ).apply { f = userAvatarFields }.a()
  )

  /**
   * Declared after latestPostFields and latestVoterFields because object properties initialise in
   * order. Moving it above them would read null lists.
   */
  val topicActivityFields: List<v_2> = listOf(
    SelectionFactory.buildRequest("id", IdScalarType.type),
    p_2.a_2("votedByUser", BooleanScalarType.type).a(),
    SelectionFactory.buildRequest("accumulatedVotesCount", IntScalarType.type),
    SelectionFactory.buildRequest("publishedPostsCount", IntScalarType.type),
    p_2.a_2(
      "latestPost", PostType.type
    ).apply { f = latestPostFields }.a(),
    p_2.a_2(
      "latestVotes", r_2.a(r_2.b(VoteType.type))
    ).apply {
      // The limit is a literal 5, not a name. At most five votes are requested whatever the caller
      // supplies.
      e = listOf(n_2.a_2("limit", 5).a())
      f = latestVoterFields
    }.a()
  )

  val topicActivityQuery: List<v_2> = listOf(
    p_2.a_2("topic", TopicType.type)
        .apply {
          c = "topic"
          e = listOf(n_2.a_2("id", x_2("topicId")).a())
          f = topicActivityFields
        }
        .a()
  )
}
