package app.courses.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.courses5.UpdateCoursesListMutation.Data
import app.courses5.UpdateCoursesListMutation.SaveCoursesList

/**
 * Top-level data for UpdateCoursesListMutation. Its single saveCoursesList field is parsed by
 * SavedCoursesListResultAdapter.
 */
object SavedCoursesListMutationAdapter : a_2<Data> {
  val RESPONSE_NAMES = listOf("saveCoursesList")

  override fun a(reader: d_2, customScalarAdapters: y_2): Data {
    var saveCoursesList: SaveCoursesList? = null

    // If the name never matches, the loop ends and saveCoursesList stays null.
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> saveCoursesList = c_2.a(c_2.b(SavedCoursesListResultAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return Data(
        saveCoursesList = saveCoursesList
    )
  }

  /**
   * A null saveCoursesList is still written under its name.
   */
  override fun b(writer: e_2, customScalarAdapters: y_2, value: Data) {
    writer.V0("saveCoursesList")
    c_2.a(c_2.b(SavedCoursesListResultAdapter, false)).b(writer, customScalarAdapters, value.saveCoursesList)
  }
}
