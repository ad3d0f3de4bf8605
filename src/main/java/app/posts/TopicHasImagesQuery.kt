package app.posts

import app.forum.selections.TopicRelatedImagesQuery
import app.graphql.QueryType
import app.graphql.adapter3.FeedTopicAdapter
import P3.K_2
import P3.P_2
import P3.c_2
import P3.p_2
import P3.y_2
import T3.e_2

/**
 * The document asks for allRelatedImages with first: 1, so nodes holds at most one entry.
 */
data class TopicHasImagesQuery(val topicId: Int) : P_2<TopicHasImagesQuery.Data> {
  // Operation id
  override fun c(): String = "09962fb0cd12ac1b2a9c07f2fd0d00e5ccde700b9918642ac4804818f2563c2d"

  // Operation document
  override fun d(): String =
      "query TopicHasImages(\$topicId: Int!) { topic: topic(id: \$topicId) { allRelatedImages(first: 1, after: \"\") { nodes { id } } } }"

  override fun name(): String = "TopicHasImages"

  // Writes the operation variables
  override fun e(`writer`: e_2, customScalarAdapters: y_2) {
    // This key must match the $topicId variable declared in the document.
    writer.V0("topicId")
    c_2.b.b(writer, customScalarAdapters, topicId)
  }

  // Response adapter for Data
  override fun b(): K_2<Data> = c_2.b(FeedTopicAdapter, false)

  // Root "data" field on the query type
  override fun a(): p_2 {
    val type = QueryType.type
    val builder = p_2.a_2("data", type)
    builder.b(TopicRelatedImagesQuery.topicRelatedImagesQuery)
    return builder.a()
  }

  data class Data(
    val topic: Topic?
  ) : P_2.a_2

  data class Topic(
    val allRelatedImages: AllRelatedImages?
  )

  /**
   * Both nodes and the list around it are nullable, so an absent list and an empty one both need
   * handling.
   */
  data class AllRelatedImages(
    val nodes: List<Node>?
  )

  data class Node(
    val id: String?
  )

  companion object
}
