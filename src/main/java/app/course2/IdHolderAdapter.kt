/*
 * Converts an object holding only "id" to and from the MainCategory type, imported here as
 * IdHolder. fromJson loops until selectName finds no further listed field and then returns. toJson
 * writes "id", as null when it is absent.
 */
package app.course2

import com.apollographql.apollo3.api.NullableStringAdapter
import app.course2.CourseChild.MainCategory as IdHolder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdHolderAdapter: Adapter<IdHolder> {
  val RESPONSE_NAMES: List<String> = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdHolder {
    // Stays null if the object has no "id" field, and that null goes into the result.
    var id: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> return IdHolder(
          id = id,
        )
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdHolder) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
