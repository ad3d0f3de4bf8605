package app.graphql.adapter3

import app.posts.RemovePostMutation.Post2
import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

/**
 * Only the id of the affected post is read, and it stays null when the key is missing.
 */
@Suppress("NAME_SHADOWING")
internal object PostRefAdapter: a_2<Post2> {
  val RESPONSE_NAMES: List<String> = listOf("id")

  override fun a(reader: d_2, customScalarAdapters: y_2): Post2 {
    var _id: String? = null
    while (true) {
      // I0 gives the index of the next field name in RESPONSE_NAMES
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> _id = c_2.e.a(reader, customScalarAdapters)
        else -> break
      }
    }

    return Post2(
      id = _id
    )
  }

  /**
   * Writes "id" even when the value is null.
   */
  override fun b(writer: e_2, customScalarAdapters: y_2, `value`: Post2) {
    writer.V0("id")
    c_2.e.b(writer, customScalarAdapters, value.id)
  }
}
