/*
 * Defines a paged GraphQL query for the entries under one post and maps the reply into nested data
 * classes. Apollo reads rootField and adapter to learn what is selected and how to parse it, and
 * sends either document or the fixed id. serializeVariables writes the four constructor values.
 * The reply becomes Data, whose comments field holds a page of edges plus a PageInfo block for
 * paging.
 */
package app.posts

import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.forum.selections.FeedSelections
import app.graphql.QueryType
import app.graphql.adapter3.CommentsAdapter

/**
 * The four properties are the query variables. after is non-null here and String! in the document,
 * so a cursor value is always sent.
 */
data class CommentsQuery(
    val postId: Int,
    val first: Int,
    val latestVotes: Int,
    val after: String
) : Query<CommentsQuery.Data> {
    // Root "data" field carrying the query's selections
    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder("data", QueryType.type)
        // The selections come from FeedSelections.postsFields, while document() is a separate
        // literal, so both must describe the same fields.
        builder.selections(FeedSelections.postsFields)
        return builder.build()
    }

    // Adapter for the response data
    override fun adapter(): ObjectAdapter<Data> {
        return CommentsAdapter.obj(false)
    }

    // Operation id
    override fun id(): String {
        return "54ea4e1dc806caffa5882aa433b25432f2da2683d9900a162b792716179f4503"
    }

    // GraphQL document
    override fun document(): String {
        // The response key comments is an alias for posts, which is why Data has a comments
        // property. The type argument is fixed to "post", and latestVotes(limit:) caps the votes
        // listed for each node.
        return """query Comments(${'$'}postId: Int!, ${'$'}first: Int!, ${'$'}latestVotes: Int!, ${'$'}after: String!) { comments: posts(type: "post", after: ${'$'}after, id: ${'$'}postId, first: ${'$'}first) { pageInfo { endCursor startCursor hasPreviousPage hasNextPage } edges { node { id user { id fullNameOrPermalink permalink avatarImgproxyUrl proPlus isTeacher } latestVotes(limit: ${'$'}latestVotes) { id user { avatarImgproxyUrl } } createdAt votesCount votedByUser contentItems { id language itemType humanizedItemType htmlContent url content caption descriptionMd s3ImageWidth s3ImageHeight s3ImageMainColor } } } } }"""
    }

    // Writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Written names must match the $ names in d(); the three Int values use IntAdapter and the
        // String cursor uses StringAdapter.
        writer.name("postId")
        IntAdapter.toJson(writer, customScalarAdapters, postId)
        writer.name("first")
        IntAdapter.toJson(writer, customScalarAdapters, first)
        writer.name("latestVotes")
        IntAdapter.toJson(writer, customScalarAdapters, latestVotes)
        writer.name("after")
        StringAdapter.toJson(writer, customScalarAdapters, after)
    }

    override fun name(): String {
        return "Comments"
    }

    /**
     * comments is nullable, so a null aliased field yields a Data with comments null.
     */
    data class Data(
        val comments: Comments?
    ) : Query.Data

    data class Comments(
        val pageInfo: PageInfo,
        val edges: List<Edge>?
    )

    /**
     * Both cursors may be null, but the two flags are not. When hasNextPage is true, endCursor is
     * the after value for the next page.
     */
    data class PageInfo(
        val endCursor: String?,
        val startCursor: String?,
        val hasPreviousPage: Boolean,
        val hasNextPage: Boolean
    )

    data class Edge(
        val node: Node?
    )

    data class Node(
        val id: String?,
        val user: User?,
        val latestVotes: List<LatestVote>?,
        val createdAt: Int?,
        val votesCount: Int?,
        val votedByUser: Boolean?,
        val contentItems: List<ContentItem>?
    )

    data class User(
        val id: String?,
        val fullNameOrPermalink: String?,
        val permalink: String?,
        val avatarImgproxyUrl: List<String?>?,
        val proPlus: Boolean?,
        val isTeacher: Boolean?
    )

    data class LatestVote(
        val id: String?,
        val user: User1?
    )

    /**
     * User1 is the narrower user shape selected under latestVotes. Its avatar list has non-null
     * elements, unlike User's list of nullable strings.
     */
    data class User1(
        val avatarImgproxyUrl: List<String>?
    )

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
