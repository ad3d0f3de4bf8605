/*
 * Defines the TopicLikeAndCommentData query, which fetches one topic's vote and post activity.
 * This covers whether the user voted, the vote and post counts, the latest post with its author,
 * and recent votes with their voters' avatars. topicId is written as the only variable, and an
 * external adapter parses the reply into Data and its nested classes, which mirror the document's
 * selection field for field.
 */
package app.posts

import app.forum.selections.TopicLatestActivityQuery
import app.graphql.QueryType
import app.graphql.adapter3.ItemTopicAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * As a data class, two instances with the same topicId compare equal.
 */
data class TopicLikeAndCommentDataQuery(val topicId: Int) : Query<TopicLikeAndCommentDataQuery.Data> {
  // Operation id
  override fun id(): String = "da56f3fcdc62eb1650007d5731d72d4ea97e48f5b98b4c0e1142eb06daa16007"

  // Operation document
  override fun document(): String =
      "query TopicLikeAndCommentData(\$topicId: Int!) { topic: topic(id: \$topicId) { id votedByUser accumulatedVotesCount publishedPostsCount latestPost { id user { id fullNameOrPermalink permalink } createdAt } latestVotes(limit: 5) { id user { id avatarImgproxyUrl } } } }"

  override fun name(): String = "TopicLikeAndCommentData"

  // Writes the operation variables
  override fun serializeVariables(`writer`: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("topicId")
    IntAdapter.toJson(writer, customScalarAdapters, topicId)
  }

  // Response adapter for Data
  override fun adapter(): ObjectAdapter<Data> = ItemTopicAdapter.obj(false)

  // Root "data" field on the query type
  override fun rootField(): CompiledField {
    val type = QueryType.type
    val builder = CompiledField.Builder("data", type)
    builder.selections(TopicLatestActivityQuery.topicActivityQuery)
    return builder.build()
  }

  data class Data(
    val topic: Topic2?
  ) : Query.Data

  data class Topic2(
    val id: String?,
    val votedByUser: Boolean?,
    val accumulatedVotesCount: Int?,
    val publishedPostsCount: Int?,
    val latestPost: LatestPost2?,
    val latestVotes: List<LatestVote>?
  )

  /**
   * latestVotes is requested with limit: 5, so the list should hold at most five of these.
   */
  data class LatestVote(
    val id: String?,
    val user: LatestVoteUser?
  )

  /**
   * avatarImgproxyUrl is typed as a list of strings rather than a single string, so callers must
   * pick an entry and handle an empty list.
   */
  data class LatestVoteUser(
    val id: String?,
    val avatarImgproxyUrl: List<String>?
  )

  data class LatestPost2(
    val id: String?,
    val user: User2?,
    val createdAt: Int?
  )

  data class User2(
    val id: String?,
    val fullNameOrPermalink: String?,
    val permalink: String?
  )

  companion object
}
