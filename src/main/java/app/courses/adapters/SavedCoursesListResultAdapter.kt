/*
 * Splits an UpdateCoursesListMutation saveCoursesList payload into a course list, read by
 * SavedCourseAdapter, and an error, read by SavedErrorAdapter. The two are independent and
 * nullable, so the resulting SaveCoursesList may hold either one, both or neither.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses5.UpdateCoursesListMutation.CoursesList
import app.courses5.UpdateCoursesListMutation.Error
import app.courses5.UpdateCoursesListMutation.SaveCoursesList

object SavedCoursesListResultAdapter : Adapter<SaveCoursesList> {
  /**
   * Index 0 is the course list and index 1 is the error, matching the branches in fromJson.
   */
  val RESPONSE_NAMES = listOf("coursesList", "error")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveCoursesList {
    var coursesList: CoursesList? = null
    var error: Error? = null

    // Example: {"error":{"code":2,"description":"x"}} leaves coursesList null and returns an error
    // with code 2.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> coursesList = SavedCourseAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        1 -> error = SavedErrorAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return SaveCoursesList(
        coursesList = coursesList,
        error = error
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveCoursesList) {
    // Writes coursesList and then error on every call, each as a nested object or an explicit
    // null.
    writer.name("coursesList")
    SavedCourseAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.coursesList)
    writer.name("error")
    SavedErrorAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.error)
  }
}
