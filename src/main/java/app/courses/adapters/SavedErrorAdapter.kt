/*
 * Converts the error object of an UpdateCoursesListMutation payload, an integer code plus a
 * description string, to and from an Error.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses5.UpdateCoursesListMutation.Error

object SavedErrorAdapter : Adapter<Error> {
  /**
   * "code" maps to branch 0 and "description" to branch 1.
   */
  val RESPONSE_NAMES = listOf("code", "description")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Error {
    var code: Int? = null
    var description: String? = null

    // Each field starts as null and is set only when its key is present. For example,
    // {"description":"d"} returns Error(code = null, description = "d").
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> code = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Error(
        code = code,
        description = description
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Error) {
    // Writes code before description, nulls included, into an object begun by the obj() wrapper in
    // SavedCoursesListResultAdapter.
    writer.name("code")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
