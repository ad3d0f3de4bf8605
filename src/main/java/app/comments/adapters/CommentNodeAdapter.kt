/*
 * Wraps a single "node" key into a CommentTranslationQuery.Edge and delegates the node's contents
 * to CommentFieldsAdapter. EdgesAdapter applies this adapter to each element of the edges array,
 * so one call handles one array element.
 */
package app.comments.adapters

import app.comment.CommentTranslationQuery.Edge as CommentTranslationEdge
import app.comment.CommentTranslationQuery.Node as CommentTranslationNode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object CommentNodeAdapter : Adapter<CommentTranslationEdge> {
    val RESPONSE_NAMES = listOf("node")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentTranslationEdge {
        var node: CommentTranslationNode? = null
        
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null node gives an edge whose node is null. A missing "node" key gives
                // the same result, because the local starts as null.
                0 -> node = CommentFieldsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return CommentTranslationEdge(
            node = node
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentTranslationEdge) {
        writer.name("node")
        CommentFieldsAdapter.obj().nullable().toJson(
            value = value.node,
            writer = writer,
            customScalarAdapters = customScalarAdapters
        )
    }
}
