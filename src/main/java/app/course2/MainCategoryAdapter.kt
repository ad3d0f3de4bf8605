/*
 * Converts the tracked course's main category between JSON and CourseTrackingInfo.MainCategory.
 * fromJson reads names until one is not "id", and toJson writes only the id.
 */
package app.course2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes the tracked course's main category, of which only the id is asked for.
 */
object MainCategoryAdapter : Adapter<CourseTrackingInfo.MainCategory> {
  private val FIELD_NAMES = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseTrackingInfo.MainCategory {
    var id: String? = null
    while (true) {
      // selectName gives the index of the next name in FIELD_NAMES, so 0 means "id". Any other
      // result ends the loop.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id stays null when the response has no "id" field.
    return CourseTrackingInfo.MainCategory(id)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseTrackingInfo.MainCategory) {
    // Only the field is written here; the enclosing object is opened and closed by the caller.
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
