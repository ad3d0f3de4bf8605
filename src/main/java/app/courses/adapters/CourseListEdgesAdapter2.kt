package app.courses.adapters

import app.courses5.GetCoursesListsQuery

object CourseListEdgesAdapter2: P3.a_2<GetCoursesListsQuery.CoursesListsConnection> {
  /**
   * Branch 0 in a relies on "edges" being at index 0 here, so the two must change together.
   */
  val RESPONSE_NAMES = listOf("edges")

  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetCoursesListsQuery.CoursesListsConnection {
    var edges: List<GetCoursesListsQuery.CoursesListEdge?>? = null
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        // The cast is unchecked and trusts CourseListEdgeAdapter2's element type. A repeated
        // "edges" key overwrites the earlier list.
        0 -> edges = K.g_2.d(P3.c_2.a(P3.c_2.b(CourseListEdgeAdapter2, false)), reader, customScalarAdapters) as List<GetCoursesListsQuery.CoursesListEdge?>?
        else -> break
      }
    }

    return GetCoursesListsQuery.CoursesListsConnection(
      edges = edges
    )
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetCoursesListsQuery.CoursesListsConnection) {
    writer.V0("edges")
    Gh.b_2.e(P3.c_2.a(P3.c_2.b(CourseListEdgeAdapter2, false))).b(writer, customScalarAdapters, value.edges)
  }
}
