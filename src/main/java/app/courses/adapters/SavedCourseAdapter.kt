package app.courses.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.courses5.UpdateCoursesListMutation.Courses
import app.courses5.UpdateCoursesListMutation.CoursesList
import app.courses5.UpdateCoursesListMutation.User2

/**
 * Reads and writes CoursesList for UpdateCoursesListMutation. The fields mirror CourseAdapter2,
 * but user goes through SavedUserAdapter and courses through CourseConnectionAdapter.
 */
object SavedCourseAdapter : a_2<CoursesList> {
  /**
   * Positions in this list are the branch numbers in a(). Reordering names without renumbering the
   * when would put values into the wrong fields.
   */
  val RESPONSE_NAMES = listOf("id", "title", "public", "user", "coursesCount", "votesCount", "createdAt", "updatedAt", "courses")

  override fun a(reader: d_2, customScalarAdapters: y_2): CoursesList {
    var id: String? = null
    var title: String? = null
    var public: Boolean? = null
    var user: User2? = null
    var coursesCount: Int? = null
    var votesCount: Int? = null
    var createdAt: Int? = null
    var updatedAt: Int? = null
    var courses: Courses? = null

    // Any index that is not listed ends the loop. Unmatched fields stay null, and a repeated name
    // keeps the last value read.
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> id = c_2.e.a(reader, customScalarAdapters)
        1 -> title = c_2.e.a(reader, customScalarAdapters)
        2 -> public = c_2.h.a(reader, customScalarAdapters)
        3 -> user = c_2.a(c_2.b(SavedUserAdapter, false)).a(reader, customScalarAdapters)
        4 -> coursesCount = c_2.g.a(reader, customScalarAdapters)
        5 -> votesCount = c_2.g.a(reader, customScalarAdapters)
        6 -> createdAt = c_2.g.a(reader, customScalarAdapters)
        7 -> updatedAt = c_2.g.a(reader, customScalarAdapters)
        8 -> courses = c_2.a(c_2.b(CourseConnectionAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return CoursesList(
        id = id,
        title = title,
        public = public,
        user = user,
        coursesCount = coursesCount,
        votesCount = votesCount,
        createdAt = createdAt,
        updatedAt = updatedAt,
        courses = courses
    )
  }

  /**
   * Writes all nine fields, nulls included, in RESPONSE_NAMES order. Each name is passed to V0
   * just before its value.
   */
  override fun b(writer: e_2, customScalarAdapters: y_2, value: CoursesList) {
    writer.V0("id")
    c_2.e.b(writer, customScalarAdapters, value.id)
    writer.V0("title")
    c_2.e.b(writer, customScalarAdapters, value.title)
    writer.V0("public")
    c_2.h.b(writer, customScalarAdapters, value.public)
    writer.V0("user")
    c_2.a(c_2.b(SavedUserAdapter, false)).b(writer, customScalarAdapters, value.user)
    writer.V0("coursesCount")
    c_2.g.b(writer, customScalarAdapters, value.coursesCount)
    writer.V0("votesCount")
    c_2.g.b(writer, customScalarAdapters, value.votesCount)
    writer.V0("createdAt")
    c_2.g.b(writer, customScalarAdapters, value.createdAt)
    writer.V0("updatedAt")
    c_2.g.b(writer, customScalarAdapters, value.updatedAt)
    writer.V0("courses")
    c_2.a(c_2.b(CourseConnectionAdapter, false)).b(writer, customScalarAdapters, value.courses)
  }
}
