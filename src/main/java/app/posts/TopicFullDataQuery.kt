package app.posts

import app.data.adapter.TopicFullData
import app.forum.selections.TopicTypenameQuery
import app.graphql.QueryType
import app.graphql.adapter3.TopicDataAdapter
import P3.K_2
import P3.P_2
import P3.c_2
import P3.p_2
import P3.y_2
import T3.e_2

/**
 * As a data class, equality and hashing depend on topicId alone, the only variable sent.
 */
data class TopicFullDataQuery(val topicId: Int) : P_2<TopicFullDataQuery.Data> {
  // Operation id
  override fun c(): String = "ec123db8f56edc44f03c8737ea7b4edb8cfd44b8d50a488ba379abac84278277"

  // Operation document
  override fun d(): String =
      "query TopicFullData(\$topicId: Int!) { topic: topic(id: \$topicId) { __typename ...TopicFullData } }  fragment TopicFullData on Topic { id title language votedByUser user { id fullNameOrPermalink permalink isTeacher proPlus avatarImgproxyUrl } accumulatedVotesCount publishedPostsCount isPractice practiceNumber latestPost { id user { id fullNameOrPermalink permalink } createdAt } createdAt firstDisplayableContentItem { id itemType humanizedItemType htmlContent descriptionMd } latestVotes(limit: 5) { id user { id avatarImgproxyUrl } } locked allRelatedImages(first: 1, after: \"\") { nodes { id } } }"

  override fun name(): String = "TopicFullData"

  // Writes the operation variables
  override fun e(`writer`: e_2, customScalarAdapters: y_2) {
    // This key must match the $topicId variable declared in the document.
    writer.V0("topicId")
    c_2.b.b(writer, customScalarAdapters, topicId)
  }

  // Response adapter for Data
  override fun b(): K_2<Data> = c_2.b(TopicDataAdapter, false)

  // Root "data" field on the query type
  override fun a(): p_2 {
    val type = QueryType.type
    val builder = p_2.a_2("data", type)
    builder.b(TopicTypenameQuery.topicQuery)
    return builder.a()
  }

  data class Data(
    val topic: Topic?
  ) : P_2.a_2

  /**
   * The fragment's fields are not flattened onto this class. They arrive in topicFullData.
   * __typename is non-null and is selected beside the fragment spread.
   */
  data class Topic(
    val __typename: String,
    val topicFullData: TopicFullData
  )

  companion object
}
