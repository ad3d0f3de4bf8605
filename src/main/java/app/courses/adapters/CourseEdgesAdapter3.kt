package app.courses.adapters

import app.courses5.GetCoursesListsQuery

object CourseEdgesAdapter3: P3.a_2<GetCoursesListsQuery.CoursesConnection> {
    /**
     * The when branches in a match positions in this list. Reordering it would send "edges" data
     * down the wrong branch.
     */
    val RESPONSE_NAMES = listOf("edges")

  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetCoursesListsQuery.CoursesConnection {
    var edges: List<GetCoursesListsQuery.CourseEdge?>? = null
    while (true) {
      // Any result other than 0 ends the loop. If "edges" never appears, edges stays null.
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> edges = K.g_2.d(P3.c_2.a(P3.c_2.b(CourseEdgeAdapter3, false)), reader, customScalarAdapters) as List<GetCoursesListsQuery.CourseEdge?>?
        else -> break
      }
    }

    return GetCoursesListsQuery.CoursesConnection(
      edges = edges
    )
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetCoursesListsQuery.CoursesConnection) {
    writer.V0("edges")
    Gh.b_2.e(P3.c_2.a(P3.c_2.b(CourseEdgeAdapter3, false))).b(writer, customScalarAdapters, value.edges)
  }
}
