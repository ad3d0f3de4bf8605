/*
 * Reads one edge of the project-comments query, which holds a single "node" key, into
 * GetProjectCommentsQuery.Edge. CommentAdapter2 parses and writes the node's contents, wrapped in
 * obj() and nullable() so that a JSON null node becomes a null property.
 */
package app.comments.adapters

import app.comment.GetProjectCommentsQuery.Edge
import app.comment.GetProjectCommentsQuery.Node
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object ProjectCommentNodeAdapter : Adapter<Edge> {
    val RESPONSE_NAMES = listOf("node")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
        var node: Node? = null
        
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A missing or repeated "node" key is tolerated: the local stays null or takes the
                // last value seen.
                0 -> node = CommentAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Edge(
            node = node
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
        writer.name("node")
        CommentAdapter2.obj().nullable().toJson(
            value = value.node,
            writer = writer,
            customScalarAdapters = customScalarAdapters
        )
    }
}
