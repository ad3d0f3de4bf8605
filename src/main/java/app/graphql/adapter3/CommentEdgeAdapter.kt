/*
 * Converts one comment edge between JSON and CommentsQuery.Edge. The edge holds a single nullable
 * node, which PostAdapter3 reads and writes. ConnectionAdapter calls this adapter once per element
 * of its edges list, wrapped in obj(), which opens and closes the JSON object around these
 * methods.
 */
package app.graphql.adapter3

import app.posts.CommentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CommentEdgeAdapter : Adapter<CommentsQuery.Edge> {
    val RESPONSE_NAMES = listOf(
        "node"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentsQuery.Edge {
        var node: CommentsQuery.Node? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null node becomes null through nullable() without calling PostAdapter3,
                // and a missing node key also leaves node null.
                0 -> node = PostAdapter3.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return CommentsQuery.Edge(
            node = node
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentsQuery.Edge) {
        writer.name("node")
        PostAdapter3.obj(false).nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
