/*
 * Reads and writes an area reference that carries only an id. fromJson keeps the last id seen,
 * skips other keys, and returns an Area2 whose id is null when the key is absent or null. toJson
 * always writes the id key, as JSON null if needed.
 */
package app.course2

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object IdAdapter : Adapter<AdditionalInfoCourse.Area2> {
  val responseFields = listOf<String>("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdditionalInfoCourse.Area2 {
    var id: String? = null

    while (true) {
      when (reader.selectName(responseFields)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AdditionalInfoCourse.Area2(
        id = id
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AdditionalInfoCourse.Area2,
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
