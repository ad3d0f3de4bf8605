/*
 * Maps one UpdateCoursesListMutation edge object, keyed only by node, to and from an Edge, with
 * SavedCourseNodeAdapter parsing the node. CourseConnectionAdapter uses it for each element of the
 * edges array.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses5.UpdateCoursesListMutation.Edge
import app.courses5.UpdateCoursesListMutation.Node

object SavedCourseEdgeAdapter : Adapter<Edge> {
  val RESPONSE_NAMES = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
    var node: Node? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // An edge whose node is JSON null, or that has no node key, comes back as Edge(node =
        // null).
        0 -> node = SavedCourseNodeAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Edge(
        node = node
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
    // Writes the node key even for a null node, so the output is {"node":null} rather than an
    // empty object.
    writer.name("node")
    SavedCourseNodeAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
