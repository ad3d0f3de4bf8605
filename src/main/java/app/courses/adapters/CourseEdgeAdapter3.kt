package app.courses.adapters

import app.courses5.GetCoursesListsQuery

object CourseEdgeAdapter3: P3.a_2<GetCoursesListsQuery.CourseEdge> {
    val RESPONSE_NAMES = listOf("node")

  /**
   * A missing "node" key yields a CourseEdge with node null rather than failing.
   */
  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetCoursesListsQuery.CourseEdge {
    var node: GetCoursesListsQuery.CourseNode? = null
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> node = P3.c_2.a(P3.c_2.b(CourseAdapter3, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetCoursesListsQuery.CourseEdge(
      node = node
    )
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetCoursesListsQuery.CourseEdge) {
    // The key is written even when value.node is null.
    writer.V0("node")
    P3.c_2.a(P3.c_2.b(CourseAdapter3, false)).b(writer, customScalarAdapters, value.node)
  }
}
