package app.graphql.adapter3

import app.posts.RemovePostMutation.Data
import app.posts.RemovePostMutation.DestroyPost
import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

/**
 * Top-level data of RemovePostMutation. Its one field, destroyPost, stays null when the key is
 * absent.
 */
@Suppress("NAME_SHADOWING")
internal object DestroyPostDataAdapter: a_2<Data> {
  val RESPONSE_NAMES: List<String> = listOf("destroyPost")

  /**
   * Any index other than 0 ends reading, so extra keys add nothing to the result.
   */
  override fun a(reader: d_2, customScalarAdapters: y_2): Data {
    var _destroyPost: DestroyPost? = null
    while (true) {
      // I0 gives the index of the next field name in RESPONSE_NAMES
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> _destroyPost = c_2.a(c_2.b(DestroyPostPayloadAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return Data(
      destroyPost = _destroyPost
    )
  }

  override fun b(writer: e_2, customScalarAdapters: y_2, `value`: Data) {
    writer.V0("destroyPost")
    c_2.a(c_2.b(DestroyPostPayloadAdapter, false)).b(writer, customScalarAdapters, value.destroyPost)
  }
}
