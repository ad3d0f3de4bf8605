/*
 * Reads and writes a teacher object that holds one nullable string, fullNameOrPermalink, for the
 * teacher field of CourseAdapter3.
 */
package app.courses.adapters

import app.courses5.GetCoursesListsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TeacherAdapter: Adapter<GetCoursesListsQuery.Teacher> {
    val RESPONSE_NAMES = listOf("fullNameOrPermalink")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCoursesListsQuery.Teacher {
    var fullNameOrPermalink: String? = null
    while (true) {
      // With a single name, a match can only be index 0, and anything else ends the loop. A
      // teacher object without the field gets a null fullNameOrPermalink.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> fullNameOrPermalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetCoursesListsQuery.Teacher(
      fullNameOrPermalink = fullNameOrPermalink
    )
  }

  /**
   * Writes no braces of its own; the obj(false) wrapper in CourseAdapter3 opens and closes the
   * teacher object around this call.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCoursesListsQuery.Teacher) {
    writer.name("fullNameOrPermalink")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullNameOrPermalink)
  }
}
