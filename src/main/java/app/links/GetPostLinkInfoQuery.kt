/*
 * Describes an Apollo GraphQL query that loads a single post by its Int id, together with its
 * votes, content items and author. Unlike the course and topic queries, DOCUMENT selects every
 * field inline without fragments. The nested Post, ContentItem and User classes mirror those
 * fields one to one, and every property is nullable. serializeVariables supplies postId, adapter
 * decodes the response into Data, and rootField provides the compiled selection tree.
 */
package app.links

import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.obj
import adapter.PostWrapperAdapter
import app.graphql.QueryType
import app.selections.PostLinkInfoSelections

data class GetPostLinkInfoQuery(val postId: Int) : Query<GetPostLinkInfoQuery.Data> {

    companion object {
        val DOCUMENT: String
            get() = "query getPostLinkInfo(\$postId: Int!) { post: post(id: \$postId) { id votedByUser votesCount postsCount createdAt contentItems { id language itemType humanizedItemType htmlContent url content caption descriptionMd s3ImageWidth s3ImageHeight s3ImageMainColor } user { id fullNameOrPermalink isTeacher permalink proPlus avatarImgproxyUrl } } }"

        const val QUERY_DOCUMENT_OPERATION_NAME = "getPostLinkInfo"
    }

    override fun name(): String = QUERY_DOCUMENT_OPERATION_NAME

    override fun document(): String = DOCUMENT

    override fun id(): String =
        "5feaf86edb2d6b0da745b94be482d9f74fae2717a0c3a8948471fe288260389c"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The name must be exactly postId, matching the $postId variable in DOCUMENT; any other
        // name would leave that required variable unset.
        writer.name("postId")
        IntAdapter.toJson(writer, customScalarAdapters, postId)
    }

    override fun adapter(): ObjectAdapter<Data> =
        PostWrapperAdapter.obj(false)

    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder("data", QueryType.type)
        builder.selections(PostLinkInfoSelections.root)
        return builder.build()
    }

    /**
     * post is nullable, so callers must handle a response that carries no post.
     */
    data class Data(
        val post: Post?
    ) : Query.Data

    /**
     * id is a nullable String here, although the query variable that selects the post is an Int.
     */
    data class Post(
        val id: String?,
        val votedByUser: Boolean?,
        val votesCount: Int?,
        val postsCount: Int?,
        val createdAt: Int?,
        val contentItems: List<ContentItem>?,
        val user: User?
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

    /**
     * avatarImgproxyUrl is a list of strings, not a single URL.
     */
    data class User(
        val id: String?,
        val fullNameOrPermalink: String?,
        val isTeacher: Boolean?,
        val permalink: String?,
        val proPlus: Boolean?,
        val avatarImgproxyUrl: List<String>?
    )
}
