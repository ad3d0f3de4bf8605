package app.courses.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.courses5.UpdateCoursesListMutation.Edge
import app.courses5.UpdateCoursesListMutation.Node

/**
 * Edge of the UpdateCoursesListMutation courses list. Its single node is read by
 * SavedCourseNodeAdapter.
 */
object SavedCourseEdgeAdapter : a_2<Edge> {
  val RESPONSE_NAMES = listOf("node")

  override fun a(reader: d_2, customScalarAdapters: y_2): Edge {
    var node: Node? = null

    // If node is absent, the Edge still builds with node null.
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> node = c_2.a(c_2.b(SavedCourseNodeAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return Edge(
        node = node
    )
  }

  /**
   * node is written even when null.
   */
  override fun b(writer: e_2, customScalarAdapters: y_2, value: Edge) {
    writer.V0("node")
    c_2.a(c_2.b(SavedCourseNodeAdapter, false)).b(writer, customScalarAdapters, value.node)
  }
}
