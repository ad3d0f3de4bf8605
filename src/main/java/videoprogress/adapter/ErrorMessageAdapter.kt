/*
 * Reads and writes one error entry of a saved progression, which is a key plus a list of messages.
 * The progression adapter reads its errors field as a nullable list of these objects.
 */
package videoprogress.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import videoprogress.PostProgressMutation

public object ErrorMessageAdapter : Adapter<PostProgressMutation.Error> {
  public val RESPONSE_NAMES: List<String> = listOf("key", "messages")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostProgressMutation.Error {
    var _key: String? = null
    var _messages: List<String>? = null
    while (true) {
      // Each index is the field's position in RESPONSE_NAMES, so key is 0 and messages is 1. The
      // two fields may arrive in either order, and a field that never appears stays null.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The list itself may be null, but its items are read with StringAdapter rather than the
        // nullable adapter.
        1 -> _messages = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PostProgressMutation.Error(
      key = _key,
      messages = _messages
    )
  }

  /**
   * Writes key and then messages, the same order as RESPONSE_NAMES.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PostProgressMutation.Error) {
    writer.name("key")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
    writer.name("messages")
    StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.messages)
  }
}
