package app.courses.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.courses5.CreateCoursesListMutation.SaveCoursesListData
import app.courses5.CreateCoursesListMutation.SaveCoursesListPayload

/**
 * Top-level data for CreateCoursesListMutation. It has one field, saveCoursesList, which is parsed
 * by CoursesListResultAdapter.
 */
object CoursesListMutationAdapter : a_2<SaveCoursesListData> {
  val RESPONSE_NAMES = listOf("saveCoursesList")

  override fun a(reader: d_2, customScalarAdapters: y_2): SaveCoursesListData {
    var saveCoursesList: SaveCoursesListPayload? = null

    // If saveCoursesList is never matched, the data is still built with that field null.
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> saveCoursesList = c_2.a(c_2.b(CoursesListResultAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return SaveCoursesListData(
        saveCoursesList = saveCoursesList
    )
  }

  /**
   * Writes saveCoursesList even when it is null.
   */
  override fun b(writer: e_2, customScalarAdapters: y_2, value: SaveCoursesListData) {
    writer.V0("saveCoursesList")
    c_2.a(c_2.b(CoursesListResultAdapter, false)).b(writer, customScalarAdapters, value.saveCoursesList)
  }
}
