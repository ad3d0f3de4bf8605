/*
 * Reads and writes the user object in the progress mutation's response, which holds a single
 * nullable email field. The progression adapter calls it through obj().nullable() for its user
 * field.
 */
package videoprogress.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import videoprogress.PostProgressMutation

public object EmailAdapter : Adapter<PostProgressMutation.User2> {
  public val RESPONSE_NAMES: List<String> = listOf("email")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostProgressMutation.User2 {
    var _email: String? = null
    while (true) {
      // selectName returns the field's index in RESPONSE_NAMES, so 0 means email. Any other result
      // ends the loop, and an email that never arrives stays null.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PostProgressMutation.User2(
      email = _email
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PostProgressMutation.User2) {
    writer.name("email")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
  }
}
