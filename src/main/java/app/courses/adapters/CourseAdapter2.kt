package app.courses.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.courses5.CreateCoursesListMutation.CoursesList
import app.courses5.CreateCoursesListMutation.SavedCoursesConnection
import app.courses5.CreateCoursesListMutation.UserInfo

/**
 * Reads and writes CoursesList for CreateCoursesListMutation. SavedCourseAdapter has the same
 * field names but builds the UpdateCoursesListMutation types.
 */
object CourseAdapter2 : a_2<CoursesList> {
  /**
   * Positions in this list are the branch numbers in a(). Inserting or reordering a name without
   * renumbering the when would put values into the wrong fields.
   */
  val RESPONSE_NAMES = listOf("id", "title", "public", "user", "coursesCount", "votesCount", "createdAt", "updatedAt", "courses")

  override fun a(reader: d_2, customScalarAdapters: y_2): CoursesList {
    var id: String? = null
    var title: String? = null
    var public: Boolean? = null
    var user: UserInfo? = null
    var coursesCount: Int? = null
    var votesCount: Int? = null
    var createdAt: Int? = null
    var updatedAt: Int? = null
    var courses: SavedCoursesConnection? = null

    // Any index that is not listed ends the loop. Fields never matched stay null, and a repeated
    // name overwrites the earlier value.
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> id = c_2.e.a(reader, customScalarAdapters)
        1 -> title = c_2.e.a(reader, customScalarAdapters)
        2 -> public = c_2.h.a(reader, customScalarAdapters)
        // user and courses are nested objects, read through UserAdapter and CourseEdgesAdapter2.
        3 -> user = c_2.a(c_2.b(UserAdapter, false)).a(reader, customScalarAdapters)
        4 -> coursesCount = c_2.g.a(reader, customScalarAdapters)
        5 -> votesCount = c_2.g.a(reader, customScalarAdapters)
        6 -> createdAt = c_2.g.a(reader, customScalarAdapters)
        7 -> updatedAt = c_2.g.a(reader, customScalarAdapters)
        8 -> courses = c_2.a(c_2.b(CourseEdgesAdapter2, false)).a(reader, customScalarAdapters)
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
   * Writes all nine fields, null ones included, in RESPONSE_NAMES order. Each name goes to V0
   * directly before its value.
   */
  override fun b(writer: e_2, customScalarAdapters: y_2, value: CoursesList) {
    writer.V0("id")
    c_2.e.b(writer, customScalarAdapters, value.id)
    writer.V0("title")
    c_2.e.b(writer, customScalarAdapters, value.title)
    writer.V0("public")
    c_2.h.b(writer, customScalarAdapters, value.public)
    writer.V0("user")
    c_2.a(c_2.b(UserAdapter, false)).b(writer, customScalarAdapters, value.user)
    writer.V0("coursesCount")
    c_2.g.b(writer, customScalarAdapters, value.coursesCount)
    writer.V0("votesCount")
    c_2.g.b(writer, customScalarAdapters, value.votesCount)
    writer.V0("createdAt")
    c_2.g.b(writer, customScalarAdapters, value.createdAt)
    writer.V0("updatedAt")
    c_2.g.b(writer, customScalarAdapters, value.updatedAt)
    writer.V0("courses")
    c_2.a(c_2.b(CourseEdgesAdapter2, false)).b(writer, customScalarAdapters, value.courses)
  }
}
