package app.posts

import P3.K_2
import P3.P_2
import P3.c_2
import P3.p_2
import P3.y_2
import T3.e_2
import app.forum.selections.PostCommentsSelections
import app.graphql.adapter3.PostDataAdapter
import app.graphql.QueryType

/**
 * Fetches a single post. postId is the only variable, so equality and hashing depend on it alone.
 */
class PostDataQuery(
    val postId: Int
) : P_2<PostDataQuery.PostDataResult> {

    companion object {
        const val OPERATION_NAME: String = "PostData"
        private const val OPERATION_ID: String = "b474644918bc318252df748c90d479557e16bbc7d5a26bb584325ccba1d36d00"
        /**
         * The alias "post" matches the field name, so the response key stays "post", the field
         * PostDataResult holds.
         */
        private val QUERY_DOCUMENT: String =
            "query PostData(\$postId: Int!) { post: post(id: \$postId) { id votedByUser votesCount postsCount createdAt contentItems { id language itemType humanizedItemType htmlContent url content caption descriptionMd s3ImageWidth s3ImageHeight s3ImageMainColor } user { id fullNameOrPermalink isTeacher permalink proPlus avatarImgproxyUrl } } }"
    }

    override fun name(): String = OPERATION_NAME

    // Operation id
    override fun c(): String = OPERATION_ID

    // Query document
    override fun d(): String = QUERY_DOCUMENT

    // Adapter for the response data
    override fun b(): K_2<PostDataResult> =
        c_2.b(PostDataAdapter.instance, false)

    // Writes the query variables
    public override fun e(writer: e_2, customScalarAdapters: y_2) {
        // This key must match $postId in the document. It is the only variable written.
        writer.V0("postId")
        c_2.b.b(writer, customScalarAdapters, postId)
    }

    // Root field of the query
    override fun a(): p_2 =
        p_2.a_2("data", QueryType.type).b(PostCommentsSelections.postCommentsQuery).a()

    data class PostDataResult(

        val post: Post2?

    ) : P_2.a_2 {
        override fun toString(): String = "Data(post=$post)"
    }

    data class Post2(
        val id: String?,
        val votedByUser: Boolean?,
        val votesCount: Int?,
        val postsCount: Int?,
        val createdAt: Int?,
        val contentItems: List<ContentItem>?,
        val user: PostUser?
    ) {
        override fun toString(): String =
            "Post(id=$id, votedByUser=$votedByUser, votesCount=$votesCount, postsCount=$postsCount, createdAt=$createdAt, contentItems=$contentItems, user=$user)"
    }

    data class PostUser(
        val id: String?,
        val fullNameOrPermalink: String?,
        val isTeacher: Boolean?,
        val permalink: String?,
        val proPlus: Boolean?,
        val avatarImgproxyUrl: List<String>?
    ) {
        override fun toString(): String =
            "User(id=$id, fullNameOrPermalink=$fullNameOrPermalink, isTeacher=$isTeacher, permalink=$permalink, proPlus=$proPlus, avatarImgproxyUrl=$avatarImgproxyUrl)"
    }

    /**
     * Every field is nullable, so callers must handle absent values whatever the itemType.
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

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostDataQuery) return false
        return postId == other.postId
    }

    /**
     * An Int hashes to its own value, so postId 42 gives 42.
     */
    override fun hashCode(): Int = postId.hashCode()
    override fun toString(): String = "PostDataQuery(postId=$postId)"
}
