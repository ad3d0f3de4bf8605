/*
 * Converts the error object of a CreateCoursesListMutation payload, made of an integer code and a
 * description string, to and from a MutationError.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses5.CreateCoursesListMutation.Error as MutationError

object ErrorAdapter3 : Adapter<MutationError> {
  /**
   * The branch numbers in fromJson follow this order: "code" is 0 and "description" is 1.
   */
  val RESPONSE_NAMES = listOf("code", "description")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MutationError {
    var code: Int? = null
    var description: String? = null

    // Example: {"code":3} with no description returns MutationError(code = 3, description = null).
    // A repeated key keeps the last value read.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> code = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return MutationError(
        code = code,
        description = description
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MutationError) {
    // Writes code, then description, with explicit nulls for missing values, into an object opened
    // by the obj() wrapper in CoursesListResultAdapter.
    writer.name("code")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
