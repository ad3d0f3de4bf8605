/*
 * Describes a GraphQL query that fetches one post by numeric id with its content items, for the
 * Apollo runtime to run. The runtime sends the text from document() or the fixed string from id(),
 * writes postId through serializeVariables, and reads the reply through adapter() into Data, Post2
 * and ContentItem.
 */
package app.posts

import app.forum.selections.PostContentSelections
import app.graphql.QueryType
import app.graphql.adapter3.PostSummaryDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class PostTranslationQuery(val postId: Int) : Query<PostTranslationQuery.Data> {
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryType.type)
            .selections(PostContentSelections.postContentQuery)
            .build()
    /**
     * obj(false) wraps the shared adapter as an object adapter that reads the reply without
     * buffering it first.
     */
    override fun adapter(): Adapter<Data> = PostSummaryDataAdapter.obj(false)
    override fun id(): String =
        "d8788d2f0948ae53061482b4f20e6f12c42c5eef01a02feccc35b258d0f53f32"
    /**
     * The dollar signs are escaped so Kotlin keeps $postId literal instead of treating it as a
     * string template; the response alias post matches Data.post.
     */
    override fun document(): String = "query PostTranslation(\$postId: Int!) { post: post(id: \$postId) { id contentItems { itemType language humanizedItemType htmlContent descriptionMd url content caption } } }"
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The name must be written before its value, and postId is the only variable, matching the
        // one declared in the query text.
        writer.name("postId")
        IntAdapter.toJson(writer, customScalarAdapters, postId)
    }

    override fun name(): String = "PostTranslation"
    data class Data(val post: Post2?) : Query.Data

    data class Post2(val id: String?, val contentItems: List<ContentItem?>?)

    data class ContentItem(
        val itemType: Int?,
        val language: String?,
        val humanizedItemType: String?,
        val htmlContent: String?,
        val descriptionMd: String?,
        val url: String?,
        val content: String?,
        val caption: String?
    )

    companion object
}
