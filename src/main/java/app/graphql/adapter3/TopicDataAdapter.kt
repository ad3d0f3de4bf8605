package app.graphql.adapter3

import app.posts.TopicFullDataQuery.Data
import app.posts.TopicFullDataQuery.Topic2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Top-level data of TopicFullDataQuery. Its single Topic2 stays null when the key is absent.
 */
@Suppress("NAME_SHADOWING")
internal object TopicDataAdapter: Adapter<Data> {
  val RESPONSE_NAMES: List<String> = listOf("topic")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var _topic: Topic2? = null
    while (true) {
      // I0 gives the index of the next field name in RESPONSE_NAMES
      when (reader.selectName(RESPONSE_NAMES)) {
        // Passes true to obj() where the other adapters here pass false. The write side below uses
        // the same flag.
        0 -> _topic = PostAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Data(
      topic = _topic
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Data) {
    writer.name("topic")
    PostAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.topic)
  }
}
