/*
 * Decodes a connection object whose only field is "nodes". Each list entry is handed to
 * CoursesProjectsTrackingInfoNodeAdapter.
 */
package courses.graphql

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import kotlin.collections.listOf

object CoursesProjectsTrackingInfoConnectionAdapter {
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CoursesProjectsTrackingInfoConnection {
        var _nodes: List<CoursesProjectsTrackingInfoConnection.Node?>? = null
        while (true) {
            // Index 0 means "nodes". Anything else ends the loop, so an object without "nodes"
            // yields a connection whose nodes are null.
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> {
                    // Reads the list of nullable nodes through the node adapter
                    _nodes = CoursesProjectsTrackingInfoNodeAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters) as List<CoursesProjectsTrackingInfoConnection.Node?>?
                }
                else -> break
            }
        }

        // The adapter chain returns a list of nodes, or null when the JSON value is null.
        // obj(true) buffers each node, which the node adapter needs because it rewinds the reader.
        return CoursesProjectsTrackingInfoConnection(
            nodes = _nodes
        )
    }

    val RESPONSE_FIELDS: List<String> = listOf("nodes")
}
