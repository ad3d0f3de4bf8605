/*
 * Maps the error object of a create-order result to CreateOrderMutation.CreateOrderError and back,
 * with a nullable integer code and a nullable description. OrderResultAdapter calls it inside
 * obj(false).nullable(), so only the inner names and values are read or written here, and that
 * wrapper handles the object braces.
 */
package api.payment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.payment4.CreateOrderMutation

object ErrorDetailsAdapter : Adapter<CreateOrderMutation.CreateOrderError> {
  val FIELD_NAMES = listOf("code", "description")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateOrderMutation.CreateOrderError {
    var code: Int? = null
    var description: String? = null
    while (true) {
      // The branch numbers are indexes into FIELD_NAMES; a code or description that never appears
      // remains null.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> code = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CreateOrderMutation.CreateOrderError(
      code = code,
      description = description
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateOrderMutation.CreateOrderError) {
    writer.name("code")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
