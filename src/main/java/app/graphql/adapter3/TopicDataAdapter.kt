package app.graphql.adapter3

import app.posts.TopicFullDataQuery.Data
import app.posts.TopicFullDataQuery.Topic2
import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

/**
 * Top-level data of TopicFullDataQuery. Its single Topic2 stays null when the key is absent.
 */
@Suppress("NAME_SHADOWING")
internal object TopicDataAdapter: a_2<Data> {
  val RESPONSE_NAMES: List<String> = listOf("topic")

  override fun a(reader: d_2, customScalarAdapters: y_2): Data {
    var _topic: Topic2? = null
    while (true) {
      // I0 gives the index of the next field name in RESPONSE_NAMES
      when (reader.I0(RESPONSE_NAMES)) {
        // Passes true to c_2.b where the other adapters here pass false. The write side below uses
        // the same flag.
        0 -> _topic = c_2.a(c_2.b(PostAdapter2, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return Data(
      topic = _topic
    )
  }

  override fun b(writer: e_2, customScalarAdapters: y_2, `value`: Data) {
    writer.V0("topic")
    c_2.a(c_2.b(PostAdapter2, true)).b(writer, customScalarAdapters, value.topic)
  }
}
