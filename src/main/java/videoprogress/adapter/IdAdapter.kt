/*
 * Reads and writes the video item of a saved progression, which carries only a nullable id. The
 * progression adapter reaches it through obj().nullable() for its videoItem field.
 */
package videoprogress.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import videoprogress.PostProgressMutation

public object IdAdapter : Adapter<PostProgressMutation.VideoItem2> {
  public val RESPONSE_NAMES: List<String> = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostProgressMutation.VideoItem2 {
    var _id: String? = null
    while (true) {
      // Index 0 is id, the only name in RESPONSE_NAMES. Any other result ends the loop, and the id
      // stays null if it never arrived.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PostProgressMutation.VideoItem2(
      id = _id
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PostProgressMutation.VideoItem2) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
