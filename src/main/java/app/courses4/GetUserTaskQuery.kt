/*
 * Describes one GraphQL query that, for a topic id, fetches the topic with its author and the
 * topic's posts filtered "by_user", each with author, createdAt and content items. The document
 * text, the selections from rootField and the adapter from adapter must describe the same shape,
 * because the adapter fills the nested data classes below from the response. Only topicId is sent
 * as a variable.
 */
package app.courses4

import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.QueryType
import app.graphql.adapter2.TopicPostsAdapter
import app.graphql.selections.CommunityFeedSelections

data class GetUserTaskQuery(
  val topicId: Int,
) : Query<GetUserTaskQuery.Data> {
  override fun rootField(): CompiledField =
    CompiledField.Builder("data", QueryType.type).selections(CommunityFeedSelections.topicPostSelections).build()

  /**
   * Parsing is handed to TopicPostsAdapter, so any field added to the document needs matching
   * handling there and in Data.
   */
  override fun adapter(): ObjectAdapter<Data> = TopicPostsAdapter.obj(false)

  override fun id(): String = "5325a3a4b78b06c95dc0d9c09debf956734dfb9eec830aca91611c0bd514a68a"

  /**
   * The one topicId variable feeds both the topic lookup and the posts lookup, so both describe
   * the same topic; the response keys topic and posts become the Data fields.
   */
  override fun document(): String = """query GetUserTask(${'$'}topicId: Int!) { topic: topic(id: ${'$'}topicId) { id title user { isTeacher fullNameOrPermalink proPlus avatarImgproxyUrl id } } posts: posts(id: ${'$'}topicId, type: "Topic", filter: "by_user") { pageInfo { endCursor startCursor hasPreviousPage hasNextPage } edges { node { id user { proPlus isTeacher fullNameOrPermalink avatarImgproxyUrl id } createdAt contentItems { id itemType humanizedItemType htmlContent url content caption } } } } }"""

  /**
   * Writes topicId under the name the document declares as Int!, so the non-null Int property fits
   * that type.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("topicId")
    IntAdapter.toJson(writer, customScalarAdapters, topicId)
  }

  override fun name(): String = OPERATION_NAME

  data class Data(
    val topic: Topic2?,
    val posts: Posts?,
  ) : Query.Data

  data class Topic2(
    val id: String?,
    val title: String?,
    val user: TopicUser?,
  )

  data class TopicUser(
    val isTeacher: Boolean?,
    val fullNameOrPermalink: String?,
    val proPlus: Boolean?,
    val avatarImgproxyUrl: List<String>?,
    val id: String?,
  ) {
    // Printed under the schema's type name.
    override fun toString(): String =
      "User(isTeacher=$isTeacher, fullNameOrPermalink=$fullNameOrPermalink, proPlus=$proPlus, avatarImgproxyUrl=$avatarImgproxyUrl, id=$id)"
  }

  /**
   * pageInfo is non-null while edges and each node may be null, so callers must check each edge
   * before reading a post.
   */
  data class Posts(
    val pageInfo: PageInfo,
    val edges: List<Edge>?,
  )

  data class PageInfo(
    val endCursor: String?,
    val startCursor: String?,
    val hasPreviousPage: Boolean,
    val hasNextPage: Boolean,
  )

  data class Edge(
    val node: Node_ContentItem?,
  )

  data class Node_ContentItem(
    val id: String?,
    val user: PostUser?,
    val createdAt: Int?,
    val contentItems: List<ContentItem>?,
  )

  data class PostUser(
    val proPlus: Boolean?,
    val isTeacher: Boolean?,
    val fullNameOrPermalink: String?,
    val avatarImgproxyUrl: List<String>?,
    val id: String?,
  ) {
    // Printed under the schema's type name.
    override fun toString(): String =
      "User1(proPlus=$proPlus, isTeacher=$isTeacher, fullNameOrPermalink=$fullNameOrPermalink, avatarImgproxyUrl=$avatarImgproxyUrl, id=$id)"
  }

  data class ContentItem(
    val id: String?,
    val itemType: Int?,
    val humanizedItemType: String?,
    val htmlContent: String?,
    val url: String?,
    val content: String?,
    val caption: String?,
  )

  companion object {
    /**
     * Must stay equal to the name after query in document.
     */
    val OPERATION_NAME: String = "GetUserTask"
  }
}
