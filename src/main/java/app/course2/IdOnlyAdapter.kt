/*
 * Maps FullCourseContent.MainCategory, an object with just an "id", between JSON and Kotlin.
 * Reading keeps the last "id" value seen and returns once no listed field remains. Writing emits
 * the single "id" field.
 */
package app.course2

import com.apollographql.apollo3.api.NullableStringAdapter
import app.course2.FullCourseContent.MainCategory
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdOnlyAdapter: Adapter<MainCategory> {
  val RESPONSE_NAMES: List<String> = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MainCategory {
    // Null unless an "id" field is read, so a missing field yields a MainCategory with a null id.
    var id: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> return MainCategory(
          id = id,
        )
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MainCategory) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
