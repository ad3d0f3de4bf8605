/*
 * Reads the "edges" array of the translated comment into CommentTranslationQuery.Comment and
 * writes it back. The adapter chain applied to the array allows null at two levels: the whole list
 * may be null, and so may each element.
 */
package app.comments.adapters

import app.comment.CommentTranslationQuery.Comment as CommentTranslationComment
import app.comment.CommentTranslationQuery.Edge as CommentTranslationEdge
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object EdgesAdapter : Adapter<CommentTranslationComment> {
    val RESPONSE_NAMES = listOf("edges")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentTranslationComment {
        var edges: List<CommentTranslationEdge?>? = null
        
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Read the chain inside out: CommentNodeAdapter parses one edge, obj() adds its
                // braces, nullable() allows a null element, list() walks the array, and the outer
                // nullable() allows "edges": null. For [{...}, null] this yields a two-element
                // list whose second item is null.
                0 -> edges = CommentNodeAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return CommentTranslationComment(
            edges = edges
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentTranslationComment) {
        writer.name("edges")
        CommentNodeAdapter.obj().nullable().list().nullable().toJson(
            value = value.edges,
            writer = writer,
            customScalarAdapters = customScalarAdapters
        )
    }
}
