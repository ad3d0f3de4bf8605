/*
 * Maps one CreateCoursesListMutation edge object, whose only recognised key is node, to and from a
 * MutationEdge, with CourseNodeAdapter handling the contents of the node.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses5.CreateCoursesListMutation.Node as CourseNode
import app.courses5.CreateCoursesListMutation.Edge as MutationEdge

object CourseEdgeAdapter2 : Adapter<MutationEdge> {
  val RESPONSE_NAMES = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MutationEdge {
    var node: CourseNode? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null node and an edge with no node key both produce MutationEdge(node = null).
        // Any selectName result other than 0 ends the loop.
        0 -> node = CourseNodeAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return MutationEdge(
        node = node
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MutationEdge) {
    // Emits the node key even when the node is null, so the output always carries it.
    writer.name("node")
    CourseNodeAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
