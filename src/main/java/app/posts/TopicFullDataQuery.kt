/*
 * Defines the TopicFullData query, which fetches one topic by its integer id together with every
 * field of the TopicFullData fragment carried in the same document. The topicId is written as the
 * only variable. An external adapter parses the response into Data, whose topic wraps the
 * __typename and the fragment's data class. rootField roots the selection tree at the query type,
 * using selections defined elsewhere.
 */
package app.posts

import app.data.adapter.TopicFullData
import app.forum.selections.TopicTypenameQuery
import app.graphql.QueryType
import app.graphql.adapter3.TopicDataAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

data class TopicFullDataQuery(val topicId: Int) : Query<TopicFullDataQuery.Data> {
  // Operation id
  override fun id(): String = "ec123db8f56edc44f03c8737ea7b4edb8cfd44b8d50a488ba379abac84278277"

  // Operation document
  override fun document(): String =
      "query TopicFullData(\$topicId: Int!) { topic: topic(id: \$topicId) { __typename ...TopicFullData } }  fragment TopicFullData on Topic { id title language votedByUser user { id fullNameOrPermalink permalink isTeacher proPlus avatarImgproxyUrl } accumulatedVotesCount publishedPostsCount isPractice practiceNumber latestPost { id user { id fullNameOrPermalink permalink } createdAt } createdAt firstDisplayableContentItem { id itemType humanizedItemType htmlContent descriptionMd } latestVotes(limit: 5) { id user { id avatarImgproxyUrl } } locked allRelatedImages(first: 1, after: \"\") { nodes { id } } }"

  override fun name(): String = "TopicFullData"

  // Writes the operation variables
  override fun serializeVariables(`writer`: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This key must match the $topicId variable declared as Int! in the document, or the server
    // would treat the required variable as missing.
    writer.name("topicId")
    IntAdapter.toJson(writer, customScalarAdapters, topicId)
  }

  // Response adapter for Data
  override fun adapter(): ObjectAdapter<Data> = TopicDataAdapter.obj(false)

  // Root "data" field on the query type
  override fun rootField(): CompiledField {
    val type = QueryType.type
    val builder = CompiledField.Builder("data", type)
    builder.selections(TopicTypenameQuery.topicQuery)
    return builder.build()
  }

  data class Data(
    val topic: Topic2?
  ) : Query.Data

  /**
   * Unlike the nullable topic around it, __typename and topicFullData are non-null, so whenever a
   * topic is present the adapter must supply the full fragment data.
   */
  data class Topic2(
    val __typename: String,
    val topicFullData: TopicFullData
  )

  companion object
}
