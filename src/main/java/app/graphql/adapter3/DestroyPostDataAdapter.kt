/*
 * Reads and writes the top-level data of the remove-post mutation, which holds a single
 * destroyPost entry decoded by DestroyPostPayloadAdapter.
 */
package app.graphql.adapter3

import app.posts.RemovePostMutation.Data
import app.posts.RemovePostMutation.DestroyPost
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING")
internal object DestroyPostDataAdapter: Adapter<Data> {
  val RESPONSE_NAMES: List<String> = listOf("destroyPost")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var _destroyPost: DestroyPost? = null
    while (true) {
      // I0 gives the index of the next field name in RESPONSE_NAMES
      when (reader.selectName(RESPONSE_NAMES)) {
        // The payload is a nested object that may be JSON null. A null leaves _destroyPost at
        // null, the same state as when the key is missing, while a present object is handed to
        // DestroyPostPayloadAdapter.
        0 -> _destroyPost = DestroyPostPayloadAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Data(
      destroyPost = _destroyPost
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Data) {
    writer.name("destroyPost")
    DestroyPostPayloadAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.destroyPost)
  }
}
