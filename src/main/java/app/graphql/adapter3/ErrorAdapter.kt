/*
 * Maps the error object of the remove-post mutation: an integer code and a text description, both
 * optional.
 */
package app.graphql.adapter3

import app.posts.RemovePostMutation.Error
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING")
internal object ErrorAdapter: Adapter<Error> {
  val RESPONSE_NAMES: List<String> = listOf("code", "description")

  /**
   * Either key may be missing or null. For {"code": 3} the result is Error(code = 3, description =
   * null), and if a key repeats, its last value is kept.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Error {
    var code: Int? = null
    var description: String? = null
    while (true) {
      // I0 gives the index of the next field name in RESPONSE_NAMES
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

  /**
   * Both keys are always emitted, code first, so null values appear explicitly in the output
   * rather than being dropped.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Error) {
    writer.name("code")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
