package app.courses.adapters

import app.courses5.GetCoursesListsQuery

object CourseListAdapter3: P3.a_2<GetCoursesListsQuery.CoursesListNode> {
    /**
     * The index in this list equals the when branch in a. "public" is 2, so it must stay between
     * "title" and "coursesCount".
     */
    val RESPONSE_NAMES = listOf("id", "title", "public", "coursesCount", "courses")

  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetCoursesListsQuery.CoursesListNode {
    var id: String? = null
    var title: String? = null
    // Backticked because public is a Kotlin modifier keyword.
    var `public`: Boolean? = null
    var coursesCount: Int? = null
    var courses: GetCoursesListsQuery.CoursesConnection? = null
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> id = P3.c_2.e.a(reader, customScalarAdapters)
        1 -> title = P3.c_2.e.a(reader, customScalarAdapters)
        2 -> `public` = P3.c_2.h.a(reader, customScalarAdapters)
        3 -> coursesCount = P3.c_2.g.a(reader, customScalarAdapters)
        // courses nests CourseEdgesAdapter3, which reaches CourseAdapter3 for each node.
        4 -> courses = P3.c_2.a(P3.c_2.b(CourseEdgesAdapter3, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetCoursesListsQuery.CoursesListNode(
      id = id,
      title = title,
      `public` = `public`,
      coursesCount = coursesCount,
      courses = courses
    )
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetCoursesListsQuery.CoursesListNode) {
    writer.V0("id")
    P3.c_2.e.b(writer, customScalarAdapters, value.id)

    writer.V0("title")
    P3.c_2.e.b(writer, customScalarAdapters, value.title)

    // The key is written as plain "public"; the backticks exist only in Kotlin source.
    writer.V0("public")
    P3.c_2.h.b(writer, customScalarAdapters, value.`public`)

    writer.V0("coursesCount")
    P3.c_2.g.b(writer, customScalarAdapters, value.coursesCount)

    writer.V0("courses")
    P3.c_2.a(P3.c_2.b(CourseEdgesAdapter3, false)).b(writer, customScalarAdapters, value.courses)
  }
}
