/*
 * Converts one edge of UserProjectsQuery, an object whose only field read is node. The node goes
 * through ProjectNodeAdapter wrapped with obj(true).
 */
package app.comments.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.comment.UserProjectsQuery

object ProjectEdgeAdapter : Adapter<UserProjectsQuery.Edge> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserProjectsQuery.Edge {
        var node: UserProjectsQuery.Node? = null

        // The loop ends when selectName returns -1, and a missing node leaves node null.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // obj(true) buffers the node object. ProjectNodeAdapter needs this because it rewinds
            // the reader and reads the object a second time.
            node = ProjectNodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        }
        return UserProjectsQuery.Edge(
                node = node
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserProjectsQuery.Edge) {
        writer.name("node")
        ProjectNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
