/*
 * Splits the mutation payload into an optional created comment and an optional error, delegating
 * each to CommentDetailsAdapter and ErrorAdapter. Neither method checks that exactly one of them
 * is present. A payload carrying both keys keeps both, and one carrying neither gives a result
 * with both null.
 */
package app.comments.adapters

import app.comment.CreateCommentOnProjectMutation.Comment as CreateCommentOnProjectComment
import app.comment.CreateCommentOnProjectMutation.Error as CreateCommentOnProjectError
import app.comment.CreateCommentOnProjectMutation.SaveCommentOnProject as SaveCommentOnProjectPayload
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object SaveCommentResultAdapter : Adapter<SaveCommentOnProjectPayload> {
    /**
     * Index 0 is "comment" and index 1 is "error", and the when branches below depend on that
     * order.
     */
    val RESPONSE_NAMES = listOf("comment", "error")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveCommentOnProjectPayload {
        var comment: CreateCommentOnProjectComment? = null
        var error: CreateCommentOnProjectError? = null
        
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> comment = CommentDetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> error = ErrorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return SaveCommentOnProjectPayload(
            comment = comment,
            error = error
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveCommentOnProjectPayload) {
        // The comment is always written first and then the error, each as an explicit null when
        // absent, so a success result still emits "error": null.
        writer.name("comment")
        CommentDetailsAdapter.obj().nullable().toJson(
            value = value.comment,
            writer = writer,
            customScalarAdapters = customScalarAdapters
        )
        writer.name("error")
        ErrorAdapter.obj().nullable().toJson(
            value = value.error,
            writer = writer,
            customScalarAdapters = customScalarAdapters
        )
    }
}
