package app.courses.adapters

import app.courses5.GetCoursesListsQuery

object CourseListsAdapter: P3.a_2<GetCoursesListsQuery.CoursesListsData> {
    val RESPONSE_NAMES = listOf("coursesLists")

  /**
   * Reads the "coursesLists" object. If index 0 never comes back, the result holds null.
   */
  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetCoursesListsQuery.CoursesListsData {
    var coursesLists: GetCoursesListsQuery.CoursesListsConnection? = null
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> coursesLists = P3.c_2.a(P3.c_2.b(CourseListEdgesAdapter2, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetCoursesListsQuery.CoursesListsData(
      coursesLists = coursesLists
    )
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetCoursesListsQuery.CoursesListsData) {
    writer.V0("coursesLists")
    // Same adapter chain as in a, which keeps writing in the same shape that reading expects.
    P3.c_2.a(P3.c_2.b(CourseListEdgesAdapter2, false)).b(writer, customScalarAdapters, value.coursesLists)
  }
}
