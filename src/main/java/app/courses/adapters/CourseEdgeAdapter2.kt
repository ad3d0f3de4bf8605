package app.courses.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.courses5.CreateCoursesListMutation.CourseNode
import app.courses5.CreateCoursesListMutation.MutationEdge

/**
 * Edge of the CreateCoursesListMutation courses list. It carries one node, read by
 * CourseNodeAdapter.
 */
object CourseEdgeAdapter2 : a_2<MutationEdge> {
  val RESPONSE_NAMES = listOf("node")

  override fun a(reader: d_2, customScalarAdapters: y_2): MutationEdge {
    var node: CourseNode? = null

    // If node is absent, the edge is built with node null.
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> node = c_2.a(c_2.b(CourseNodeAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return MutationEdge(
        node = node
    )
  }

  /**
   * node is written even when null.
   */
  override fun b(writer: e_2, customScalarAdapters: y_2, value: MutationEdge) {
    writer.V0("node")
    c_2.a(c_2.b(CourseNodeAdapter, false)).b(writer, customScalarAdapters, value.node)
  }
}
