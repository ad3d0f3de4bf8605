package app.posts

import P3.K_2
import P3.P_2
import P3.c_2
import P3.p_2
import P3.y_2
import T3.e_2
import app.forum.selections.FeedSelections
import app.graphql.QueryType
import app.graphql.adapter3.CommentsAdapter

/**
 * Variables map one to one onto the $ parameters of d(), and all four are non-null there, so each
 * field must always hold a value.
 */
data class CommentsQuery(
    val postId: Int,
    val first: Int,
    val latestVotes: Int,
    val after: String
) : P_2<CommentsQuery.Data> {
    // Root "data" field carrying the query's selections
    override fun a(): p_2 {
        val builder = p_2.a_2("data", QueryType.type)
        builder.b(FeedSelections.postsFields)
        return builder.a()
    }

    // Adapter for the response data
    override fun b(): K_2<Data> {
        return c_2.b(CommentsAdapter, false)
    }

    // Operation id
    override fun c(): String {
        return "54ea4e1dc806caffa5882aa433b25432f2da2683d9900a162b792716179f4503"
    }

    // GraphQL document
    override fun d(): String {
        // The posts field is aliased as comments, so Data exposes it as comments. after is
        // declared String!, so a cursor value must be passed even when requesting the first page.
        return """query Comments(${'$'}postId: Int!, ${'$'}first: Int!, ${'$'}latestVotes: Int!, ${'$'}after: String!) { comments: posts(type: "post", after: ${'$'}after, id: ${'$'}postId, first: ${'$'}first) { pageInfo { endCursor startCursor hasPreviousPage hasNextPage } edges { node { id user { id fullNameOrPermalink permalink avatarImgproxyUrl proPlus isTeacher } latestVotes(limit: ${'$'}latestVotes) { id user { avatarImgproxyUrl } } createdAt votesCount votedByUser contentItems { id language itemType humanizedItemType htmlContent url content caption descriptionMd s3ImageWidth s3ImageHeight s3ImageMainColor } } } } }"""
    }

    // Writes the operation variables
    override fun e(writer: e_2, customScalarAdapters: y_2) {
        // Written names must match the $ names in d(); the three Int values use c_2.b and the
        // String cursor uses c_2.a.
        writer.V0("postId")
        c_2.b.b(writer, customScalarAdapters, postId)
        writer.V0("first")
        c_2.b.b(writer, customScalarAdapters, first)
        writer.V0("latestVotes")
        c_2.b.b(writer, customScalarAdapters, latestVotes)
        writer.V0("after")
        c_2.a.b(writer, customScalarAdapters, after)
    }

    override fun name(): String {
        return "Comments"
    }

    data class Data(
        val comments: Comments?
    ) : P_2.a_2

    data class Comments(
        val pageInfo: PageInfo,
        val edges: List<Edge>?
    )

    /**
     * endCursor is the value to pass back as after for the next page while hasNextPage is true.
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
     * Separate from User because the latestVotes selection asks only for avatarImgproxyUrl.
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
