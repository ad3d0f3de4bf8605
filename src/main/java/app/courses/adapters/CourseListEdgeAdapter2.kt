package app.courses.adapters

import app.courses5.GetCoursesListsQuery

object CourseListEdgeAdapter2: P3.a_2<GetCoursesListsQuery.CoursesListEdge> {
    val RESPONSE_NAMES = listOf("node")

  /**
   * Node reading goes through CourseListAdapter3, which in turn reads the nested courses
   * connection.
   */
  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetCoursesListsQuery.CoursesListEdge {
    var node: GetCoursesListsQuery.CoursesListNode? = null
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> node = P3.c_2.a(P3.c_2.b(CourseListAdapter3, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetCoursesListsQuery.CoursesListEdge(
      node = node
    )
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetCoursesListsQuery.CoursesListEdge) {
    // "node" is written unconditionally, null included, matching the single field a reads.
    writer.V0("node")
    P3.c_2.a(P3.c_2.b(CourseListAdapter3, false)).b(writer, customScalarAdapters, value.node)
  }
}
