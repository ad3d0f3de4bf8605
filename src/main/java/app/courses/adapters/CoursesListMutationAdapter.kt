/*
 * Reads and writes the data root of CreateCoursesListMutation: the single saveCoursesList field,
 * whose object is passed to CoursesListResultAdapter. That adapter in turn reaches CourseAdapter2
 * and ErrorAdapter3.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses5.CreateCoursesListMutation.Data as SaveCoursesListData
import app.courses5.CreateCoursesListMutation.SaveCoursesList as SaveCoursesListPayload

object CoursesListMutationAdapter : Adapter<SaveCoursesListData> {
  val RESPONSE_NAMES = listOf("saveCoursesList")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveCoursesListData {
    var saveCoursesList: SaveCoursesListPayload? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A null or absent saveCoursesList yields a SaveCoursesListData with a null payload rather
        // than failing, because nullable() accepts JSON null and the variable starts as null.
        0 -> saveCoursesList = CoursesListResultAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return SaveCoursesListData(
        saveCoursesList = saveCoursesList
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveCoursesListData) {
    // Writes "saveCoursesList": null when the payload is null. Otherwise it wraps the payload's
    // fields in an object through obj(false).
    writer.name("saveCoursesList")
    CoursesListResultAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.saveCoursesList)
  }
}
