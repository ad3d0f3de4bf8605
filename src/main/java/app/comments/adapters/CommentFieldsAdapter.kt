/*
 * Maps one translated-comment node (id, language, body and bodyMd) to and from
 * CommentTranslationQuery.Node. All four fields are nullable strings, read in a single pass over
 * the object's keys. The adapter sits at the bottom of the translation-query chain and is reached
 * through CommentNodeAdapter. Like the other adapters, it relies on obj() to open and close the
 * object.
 */
package app.comments.adapters

import app.comment.CommentTranslationQuery.Node as CommentTranslationNode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object CommentFieldsAdapter : Adapter<CommentTranslationNode> {
    /**
     * This order fixes the branch numbers: "body" is index 2 and "bodyMd" index 3, unlike
     * CommentDetailsAdapter, where body comes before language.
     */
    val RESPONSE_NAMES = listOf("id", "language", "body", "bodyMd")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentTranslationNode {
        var id: String? = null
        var language: String? = null
        var body: String? = null
        var bodyMd: String? = null
        
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> language = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> bodyMd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return CommentTranslationNode(
            id = id,
            language = language,
            body = body,
            bodyMd = bodyMd
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentTranslationNode) {
        // Every key is written in the same order as RESPONSE_NAMES, even when its value is null.
        writer.name("id")
        NullableStringAdapter.toJson(
            value = value.id,
            writer = writer,
            customScalarAdapters = customScalarAdapters
        )
        writer.name("language")
        NullableStringAdapter.toJson(
            value = value.language,
            writer = writer,
            customScalarAdapters = customScalarAdapters
        )
        writer.name("body")
        NullableStringAdapter.toJson(
            value = value.body,
            writer = writer,
            customScalarAdapters = customScalarAdapters
        )
        writer.name("bodyMd")
        NullableStringAdapter.toJson(
            value = value.bodyMd,
            writer = writer,
            customScalarAdapters = customScalarAdapters
        )
    }
}
