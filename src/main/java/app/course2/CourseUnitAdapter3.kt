/*
 * Reads and writes ProgressSyncItem.OnCourseLesson as the fields of a JSON object that the caller
 * has already opened. readCourseUnit and writeCourseUnit handle the same four keys in the same
 * order, and the nested courseUnit is delegated to CourseUnitAdapter2.
 */
package app.course2

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.NullableStringAdapter

object CourseUnitAdapter3 {
  val responseFields = listOf<String>("id", "title", "showUrl", "courseUnit")

  fun readCourseUnit(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressSyncItem.OnCourseLesson {
    var id: String? = null
    var title: String? = null
    var showUrl: String? = null
    var courseUnit: ProgressSyncItem.CourseUnit? = null

    while (true) {
      when (reader.selectName(responseFields)) {
        // Reading uses the non-null StringAdapter, so a JSON null for id, title or showUrl fails
        // here. writeCourseUnit, by contrast, writes a null property as JSON null through
        // NullableStringAdapter.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> showUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> courseUnit = CourseUnitAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProgressSyncItem.OnCourseLesson(
        id = id,
        title = title,
        showUrl = showUrl,
        courseUnit = courseUnit
    )
  }
  /**
   * Writes into an object that the caller has already begun and must end afterwards.
   */
  fun writeCourseUnit(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProgressSyncItem.OnCourseLesson,
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

    writer.name("showUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.showUrl)

    writer.name("courseUnit")
    CourseUnitAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.courseUnit)
  }
}
