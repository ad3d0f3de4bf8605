/*
 * Sits between EdgesAdapter and CourseAdapter3 in the TelvoNiaQuery chain. Each edge object
 * carries one key, node, and CourseAdapter3 decodes and encodes its contents. EdgesAdapter applies
 * this adapter to every element of its edges list.
 */
package app.graphql3

import app.course3.TelvoNiaQuery.Edge
import app.course3.TelvoNiaQuery.Node
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Wraps one TelvoNiaQuery.Node, decoded by CourseAdapter3, into an Edge. node stays null
 * when it is absent.
 */
object NodeAdapter : Adapter<Edge> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
        var node: Node? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The nested node object is parsed through obj(false), and nullable() accepts a
                // JSON null for it.
                0 -> node = CourseAdapter3.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Edge(
            node = node
        )
    }

    /**
     * Writes only the node key. The surrounding braces come from the element wrapper EdgesAdapter
     * puts around this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
        writer.name("node")
        (CourseAdapter3.obj(false).nullable()).toJson(writer, customScalarAdapters, value.node)
    }
}
