/*
 * Describes a GraphQL query that pages through the posts of one topic, with type "topic" fixed in
 * the query text and the topic id, page size and cursor passed as variables. Apollo writes those
 * three values through serializeVariables, sends the text or fixed id, and reads the reply through
 * the adapter into Data. Data holds page info and a list of edges, each wrapping a post node with
 * its author and content items. All of these nested values may be null except PageInfo and its two
 * flags.
 */
package app.posts

import app.forum.selections.PostsFeedQuery
import app.graphql.QueryType
import app.graphql.adapter3.PostsDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * after is a non-null String here and String! in the query text, so every request has to supply a
 * cursor value.
 */
data class PostsQuery(val topicId: Int, val first: Int, val after: String) : Query<PostsQuery.Data> {
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryType.type)
            .selections(PostsFeedQuery.postsFeed)
            .build()
    override fun adapter(): Adapter<Data> = PostsDataAdapter.obj(false)
    override fun id(): String =
        "f4e6a11d75e43e3ac11b93fbb1c9b56c3554aec4982bbb0bb82e75ac8a3b39fd"
    /**
     * Dollar signs are escaped so they stay literal rather than becoming Kotlin string templates;
     * the fields selected under node, user and contentItems mirror the properties of Node, User
     * and ContentItem.
     */
    override fun document(): String = "query Posts(\$topicId: Int!, \$first: Int!, \$after: String!) { posts: posts(type: \"topic\", after: \$after, id: \$topicId, first: \$first) { pageInfo { endCursor startCursor hasPreviousPage hasNextPage } edges { node { id votedByUser user { id fullNameOrPermalink isTeacher permalink proPlus avatarImgproxyUrl } createdAt publishedPostsCount votesCount contentItems { id language itemType humanizedItemType htmlContent url content caption descriptionMd s3ImageWidth s3ImageHeight s3ImageMainColor } } } } }"
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Each variable is written as a name followed by its value, in the same order as the
        // variables are declared in the query text.
        writer.name("topicId")
        IntAdapter.toJson(writer, customScalarAdapters, topicId)
        writer.name("first")
        IntAdapter.toJson(writer, customScalarAdapters, first)
        writer.name("after")
        StringAdapter.toJson(writer, customScalarAdapters, after)
    }

    override fun name(): String = "Posts"
    data class Data(val posts: Posts?) : Query.Data

    /**
     * edges can be null, and so can each Edge in it and the node inside each Edge, so readers must
     * check every level.
     */
    data class Posts(val pageInfo: PageInfo, val edges: List<Edge?>?)

    /**
     * Cursor pair and paging flags for the returned slice; unlike the other nested types, its two
     * Booleans are non-nullable.
     */
    data class PageInfo(
        val endCursor: String?,
        val startCursor: String?,
        val hasPreviousPage: Boolean,
        val hasNextPage: Boolean
    )

    data class Edge(val node: Node?)

    data class Node(
        val id: String?,
        val votedByUser: Boolean?,
        val user: User?,
        val createdAt: Int?,
        val publishedPostsCount: Int?,
        val votesCount: Int?,
        val contentItems: List<ContentItem?>?
    )

    /**
     * avatarImgproxyUrl is a list of strings, not a single value, and each entry may itself be
     * null.
     */
    data class User(
        val id: String?,
        val fullNameOrPermalink: String?,
        val isTeacher: Boolean?,
        val permalink: String?,
        val proPlus: Boolean?,
        val avatarImgproxyUrl: List<String?>?
    )

    /**
     * Carries more fields than the translation query's content item, including id and the three
     * s3Image values.
     */
    data class ContentItem(
        val id: String?,
        val language: String?,
        val itemType: Int?,
        val humanizedItemType: String?,
        val htmlContent: String?,
        val url: String?,
        val content: String?,
        val caption: String?,
        val descriptionMd: String?,
        val s3ImageWidth: Int?,
        val s3ImageHeight: Int?,
        val s3ImageMainColor: String?
    )

    companion object
}
