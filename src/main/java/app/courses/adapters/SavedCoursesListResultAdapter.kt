package app.courses.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.courses5.UpdateCoursesListMutation.CoursesList
import app.courses5.UpdateCoursesListMutation.Error
import app.courses5.UpdateCoursesListMutation.SaveCoursesList

/**
 * Payload of UpdateCoursesListMutation, holding coursesList and error. These are read by
 * SavedCourseAdapter and SavedErrorAdapter.
 */
object SavedCoursesListResultAdapter : a_2<SaveCoursesList> {
  val RESPONSE_NAMES = listOf("coursesList", "error")

  override fun a(reader: d_2, customScalarAdapters: y_2): SaveCoursesList {
    var coursesList: CoursesList? = null
    var error: Error? = null

    // Each field is read independently, and nothing enforces that only one is present. An
    // unmatched field stays null.
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> coursesList = c_2.a(c_2.b(SavedCourseAdapter, false)).a(reader, customScalarAdapters)
        1 -> error = c_2.a(c_2.b(SavedErrorAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return SaveCoursesList(
        coursesList = coursesList,
        error = error
    )
  }

  /**
   * Writes coursesList then error, with nulls included.
   */
  override fun b(writer: e_2, customScalarAdapters: y_2, value: SaveCoursesList) {
    writer.V0("coursesList")
    c_2.a(c_2.b(SavedCourseAdapter, false)).b(writer, customScalarAdapters, value.coursesList)
    writer.V0("error")
    c_2.a(c_2.b(SavedErrorAdapter, false)).b(writer, customScalarAdapters, value.error)
  }
}
