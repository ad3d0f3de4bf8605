/*
 * Reads and writes the minimal post reference returned by the remove-post mutation, which carries
 * only an id.
 */
package app.graphql.adapter3

import app.posts.RemovePostMutation.Post as Post2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING")
internal object PostRefAdapter: Adapter<Post2> {
  val RESPONSE_NAMES: List<String> = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Post2 {
    var _id: String? = null
    while (true) {
      // I0 gives the index of the next field name in RESPONSE_NAMES
      when (reader.selectName(RESPONSE_NAMES)) {
        // The id is nullable, so a payload of {} and a payload of {"id": null} both give Post2(id
        // = null) and cannot be told apart afterwards.
        0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Post2(
      id = _id
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Post2) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
