/*
 * Reads and writes the top-level data of the comment-translation query. Its single "comment" key
 * holds the object that EdgesAdapter parses. fromJson expects the reader to be inside the object
 * already, so callers wrap it with obj(). toJson likewise emits only the key and its value and
 * leaves the braces to that wrapper.
 */
package app.comments.adapters

import app.comment.CommentTranslationQuery.Comment as CommentTranslationComment
import app.comment.CommentTranslationQuery.Data as CommentTranslationData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object CommentAdapter : Adapter<CommentTranslationData> {
    /**
     * These are the field names that selectName matches, and each name's position must equal its
     * branch number in fromJson below.
     */
    val RESPONSE_NAMES = listOf("comment")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentTranslationData {
        var comment: CommentTranslationComment? = null
        
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> comment = EdgesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return CommentTranslationData(
            comment = comment
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentTranslationData) {
        writer.name("comment")
        EdgesAdapter.obj().nullable().toJson(
            value = value.comment,
            writer = writer,
            customScalarAdapters = customScalarAdapters
        )
    }
}
