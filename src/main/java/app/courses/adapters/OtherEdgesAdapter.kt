package app.courses.adapters

import app.courses5.GetUserCoursesListsQuery

/**
 * Same shape as CourseEdgesAdapter3, but typed for GetUserCoursesListsQuery, with elements read by
 * CourseEdgeAdapter.
 */
object OtherEdgesAdapter: P3.a_2<GetUserCoursesListsQuery.Courses> {
    val RESPONSE_NAMES = listOf("edges")

  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetUserCoursesListsQuery.Courses {
    var edges: List<GetUserCoursesListsQuery.CourseEdge?>? = null
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        // The cast is unchecked. It relies on CourseEdgeAdapter producing
        // GetUserCoursesListsQuery.CourseEdge values.
        0 -> edges = K.g_2.d(P3.c_2.a(P3.c_2.b(CourseEdgeAdapter, false)), reader, customScalarAdapters) as List<GetUserCoursesListsQuery.CourseEdge?>?
        else -> break
      }
    }

    return GetUserCoursesListsQuery.Courses(
      edges = edges
    )
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetUserCoursesListsQuery.Courses) {
    writer.V0("edges")
    Gh.b_2.e(P3.c_2.a(P3.c_2.b(CourseEdgeAdapter, false))).b(writer, customScalarAdapters, value.edges)
  }
}
