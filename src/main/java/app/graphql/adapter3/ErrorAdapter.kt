package app.graphql.adapter3

import app.posts.RemovePostMutation.Error
import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

/**
 * Error holds an Int code and a description. Both are optional, and nothing fills in a default
 * when they are missing.
 */
@Suppress("NAME_SHADOWING")
internal object ErrorAdapter: a_2<Error> {
  val RESPONSE_NAMES: List<String> = listOf("code", "description")

  override fun a(reader: d_2, customScalarAdapters: y_2): Error {
    var code: Int? = null
    var description: String? = null
    while (true) {
      // I0 gives the index of the next field name in RESPONSE_NAMES
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> code = c_2.g.a(reader, customScalarAdapters)
        1 -> description = c_2.e.a(reader, customScalarAdapters)
        else -> break
      }
    }

    return Error(
      code = code,
      description = description
    )
  }

  /**
   * Writes code before description, and writes both keys even when null.
   */
  override fun b(writer: e_2, customScalarAdapters: y_2, `value`: Error) {
    writer.V0("code")
    c_2.g.b(writer, customScalarAdapters, value.code)
    writer.V0("description")
    c_2.e.b(writer, customScalarAdapters, value.description)
  }
}
