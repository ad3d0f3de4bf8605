package app.posts

import app.forum.selections.TopicLatestActivityQuery
import app.graphql.QueryType
import app.graphql.adapter3.ItemTopicAdapter
import P3.K_2
import P3.P_2
import P3.c_2
import P3.p_2
import P3.y_2
import T3.e_2

/**
 * The selected fields, with the same arguments, are a subset of those in the TopicFullData
 * fragment.
 */
data class TopicLikeAndCommentDataQuery(val topicId: Int) : P_2<TopicLikeAndCommentDataQuery.Data> {
  // Operation id
  override fun c(): String = "da56f3fcdc62eb1650007d5731d72d4ea97e48f5b98b4c0e1142eb06daa16007"

  // Operation document
  override fun d(): String =
      "query TopicLikeAndCommentData(\$topicId: Int!) { topic: topic(id: \$topicId) { id votedByUser accumulatedVotesCount publishedPostsCount latestPost { id user { id fullNameOrPermalink permalink } createdAt } latestVotes(limit: 5) { id user { id avatarImgproxyUrl } } } }"

  override fun name(): String = "TopicLikeAndCommentData"

  // Writes the operation variables
  override fun e(`writer`: e_2, customScalarAdapters: y_2) {
    // This key must match the $topicId variable declared in the document.
    writer.V0("topicId")
    c_2.b.b(writer, customScalarAdapters, topicId)
  }

  // Response adapter for Data
  override fun b(): K_2<Data> = c_2.b(ItemTopicAdapter, false)

  // Root "data" field on the query type
  override fun a(): p_2 {
    val type = QueryType.type
    val builder = p_2.a_2("data", type)
    builder.b(TopicLatestActivityQuery.topicActivityQuery)
    return builder.a()
  }

  data class Data(
    val topic: Topic?
  ) : P_2.a_2

  /**
   * latestVotes is requested with limit: 5, so the list holds at most five votes.
   */
  data class Topic(
    val id: String?,
    val votedByUser: Boolean?,
    val accumulatedVotesCount: Int?,
    val publishedPostsCount: Int?,
    val latestPost: LatestPost?,
    val latestVotes: List<LatestVote>?
  )

  data class LatestVote(
    val id: String?,
    val user: User1?
  )

  /**
   * Kept apart from User because the vote selection asks for avatarImgproxyUrl, a list of strings,
   * while the post author selection asks for name fields.
   */
  data class User1(
    val id: String?,
    val avatarImgproxyUrl: List<String>?
  )

  /**
   * createdAt is typed Int?, not as a date type.
   */
  data class LatestPost(
    val id: String?,
    val user: User?,
    val createdAt: Int?
  )

  data class User(
    val id: String?,
    val fullNameOrPermalink: String?,
    val permalink: String?
  )

  companion object
}
