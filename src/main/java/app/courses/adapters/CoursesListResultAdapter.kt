package app.courses.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.courses5.CreateCoursesListMutation.CoursesList
import app.courses5.CreateCoursesListMutation.MutationError
import app.courses5.CreateCoursesListMutation.SaveCoursesListPayload

/**
 * Payload with coursesList and error. Each is read by its own nested adapter, and either may be
 * null.
 */
object CoursesListResultAdapter : a_2<SaveCoursesListPayload> {
  val RESPONSE_NAMES = listOf("coursesList", "error")

  override fun a(reader: d_2, customScalarAdapters: y_2): SaveCoursesListPayload {
    var coursesList: CoursesList? = null
    var error: MutationError? = null

    // Both fields are read independently. Nothing here requires exactly one of them to be set, so
    // both or neither may come back non-null.
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> coursesList = c_2.a(c_2.b(CourseAdapter2, false)).a(reader, customScalarAdapters)
        1 -> error = c_2.a(c_2.b(ErrorAdapter3, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return SaveCoursesListPayload(
        coursesList = coursesList,
        error = error
    )
  }

  /**
   * Writes both fields in order, even when null.
   */
  override fun b(writer: e_2, customScalarAdapters: y_2, value: SaveCoursesListPayload) {
    writer.V0("coursesList")
    c_2.a(c_2.b(CourseAdapter2, false)).b(writer, customScalarAdapters, value.coursesList)
    writer.V0("error")
    c_2.a(c_2.b(ErrorAdapter3, false)).b(writer, customScalarAdapters, value.error)
  }
}
