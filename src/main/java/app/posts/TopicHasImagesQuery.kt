/*
 * Defines a small query that asks for at most one node of a topic's allRelatedImages connection,
 * which is enough to learn whether any related image exists. The topicId is sent as the only
 * variable. An external adapter parses the reply into the chain Data, Topic2, AllRelatedImages,
 * Node, where every level is nullable and each must be checked in turn.
 */
package app.posts

import app.forum.selections.TopicRelatedImagesQuery
import app.graphql.QueryType
import app.graphql.adapter3.FeedTopicAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

data class TopicHasImagesQuery(val topicId: Int) : Query<TopicHasImagesQuery.Data> {
  // Operation id
  override fun id(): String = "09962fb0cd12ac1b2a9c07f2fd0d00e5ccde700b9918642ac4804818f2563c2d"

  // Operation document
  override fun document(): String =
      "query TopicHasImages(\$topicId: Int!) { topic: topic(id: \$topicId) { allRelatedImages(first: 1, after: \"\") { nodes { id } } } }"

  override fun name(): String = "TopicHasImages"

  // Writes the operation variables
  override fun serializeVariables(`writer`: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("topicId")
    IntAdapter.toJson(writer, customScalarAdapters, topicId)
  }

  // Response adapter for Data
  override fun adapter(): ObjectAdapter<Data> = FeedTopicAdapter.obj(false)

  // Root "data" field on the query type
  override fun rootField(): CompiledField {
    val type = QueryType.type
    val builder = CompiledField.Builder("data", type)
    builder.selections(TopicRelatedImagesQuery.topicRelatedImagesQuery)
    return builder.build()
  }

  data class Data(
    val topic: Topic2?
  ) : Query.Data

  data class Topic2(
    val allRelatedImages: AllRelatedImages?
  )

  /**
   * Because the document uses first: 1, nodes holds at most one entry. Both a null list and an
   * empty list mean that no image came back.
   */
  data class AllRelatedImages(
    val nodes: List<Node>?
  )

  data class Node(
    val id: String?
  )

  companion object
}
