/*
 * Reads and writes the single nodes key of a CourseTrackingInfoConnection. Each list element goes
 * through NodeAdapter wrapped in obj(true) and nullable(). A JSON null entry becomes a null
 * element, and a non-null entry is buffered before NodeAdapter parses it.
 */
package app.course2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.adapterfactory.ListAdapterFactory
import app.adapters.ListAdapters

object CourseTrackingInfoConnectionAdapter : Adapter<CourseTrackingInfoConnection> {
    val RESPONSE_NAMES = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseTrackingInfoConnection {
        var nodes: List<CourseTrackingInfoConnection.Node?>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The buffering from obj(true) is what lets NodeAdapter call reader.rewind() on
                // each node object.
                0 -> nodes = ListAdapters.fromJson(NodeAdapter.obj(true).nullable(), reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If the object has no nodes key, the connection is built with nodes = null.
        return CourseTrackingInfoConnection(
                nodes = nodes
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseTrackingInfoConnection) {
        writer.name("nodes")
        ListAdapterFactory.listAdapter(NodeAdapter.obj(true).nullable()).toJson(writer, customScalarAdapters, value.nodes)
    }
}
