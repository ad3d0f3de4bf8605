/*
 * Fetches a single post by numeric id through Apollo Kotlin. postId is the only variable and is
 * written by serializeVariables. PostDataAdapter.instance turns the response into PostDataResult,
 * which holds the post with its content items and author. The query text, operation id and
 * rootField selections from PostCommentsSelections are fixed, so instances differ only by postId,
 * which alone drives equals, hashCode and toString.
 */
package app.posts

import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.forum.selections.PostCommentsSelections
import app.graphql.adapter3.PostDataAdapter
import app.graphql.QueryType

/**
 * postId is declared Int! in the document, and as a non-null Kotlin Int it is always sent.
 */
class PostDataQuery(
    val postId: Int
) : Query<PostDataQuery.PostDataResult> {

    companion object {
        const val OPERATION_NAME: String = "PostData"
        private const val OPERATION_ID: String = "b474644918bc318252df748c90d479557e16bbc7d5a26bb584325ccba1d36d00"
        /**
         * The field is aliased as post: post(...), giving the response key that
         * PostDataResult.post reads. Any field added here also needs a property in Post2,
         * ContentItem or PostUser.
         */
        private val QUERY_DOCUMENT: String =
            "query PostData(\$postId: Int!) { post: post(id: \$postId) { id votedByUser votesCount postsCount createdAt contentItems { id language itemType humanizedItemType htmlContent url content caption descriptionMd s3ImageWidth s3ImageHeight s3ImageMainColor } user { id fullNameOrPermalink isTeacher permalink proPlus avatarImgproxyUrl } } }"
    }

    override fun name(): String = OPERATION_NAME

    // Operation id
    override fun id(): String = OPERATION_ID

    // Query document
    override fun document(): String = QUERY_DOCUMENT

    // Adapter for the response data
    override fun adapter(): ObjectAdapter<PostDataResult> =
        PostDataAdapter.instance.obj(false)

    // Writes the query variables
    public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes only a name and a value, so the caller must already have opened the variables
        // object. The name must match $postId in QUERY_DOCUMENT.
        writer.name("postId")
        IntAdapter.toJson(writer, customScalarAdapters, postId)
    }

    // Root field of the query
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryType.type).selections(PostCommentsSelections.postCommentsQuery).build()

    /**
     * post is nullable, so callers must check it before reading any Post2 field. toString prints
     * the label Data rather than the class name.
     */
    data class PostDataResult(

        val post: Post2?

    ) : Query.Data {
        override fun toString(): String = "Data(post=$post)"
    }

    /**
     * Mirrors the post selection field by field. Every property is nullable, so callers must
     * handle null for each one, including the contentItems list and user.
     */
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
     * Holds one entry of contentItems, with text fields and image size and colour fields side by
     * side. All of them are nullable, so which ones are set depends entirely on the response.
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

    /**
     * Compares only postId, since everything else about the query is fixed for the class. Two
     * instances for the same post are therefore equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostDataQuery) return false
        return postId == other.postId
    }

    /**
     * Int.hashCode() returns the value itself, so postId 42 hashes to 42, which stays consistent
     * with equals.
     */
    override fun hashCode(): Int = postId.hashCode()
    override fun toString(): String = "PostDataQuery(postId=$postId)"
}
