/*
 * Reads and writes the data root of UpdateCoursesListMutation: the saveCoursesList field, whose
 * object is parsed and written by SavedCoursesListResultAdapter.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses5.UpdateCoursesListMutation.Data
import app.courses5.UpdateCoursesListMutation.SaveCoursesList

object SavedCoursesListMutationAdapter : Adapter<Data> {
  val RESPONSE_NAMES = listOf("saveCoursesList")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var saveCoursesList: SaveCoursesList? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A missing key or a JSON null gives Data(saveCoursesList = null). Any other selectName
        // result ends the loop.
        0 -> saveCoursesList = SavedCoursesListResultAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Data(
        saveCoursesList = saveCoursesList
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    // A null payload is written as "saveCoursesList": null. Otherwise obj(false) opens an object
    // around the payload's fields.
    writer.name("saveCoursesList")
    SavedCoursesListResultAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.saveCoursesList)
  }
}
