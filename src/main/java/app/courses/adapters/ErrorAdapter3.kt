package app.courses.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.courses5.CreateCoursesListMutation.MutationError

/**
 * Error part of the CreateCoursesListMutation payload, with code as an Int and description as a
 * String.
 */
object ErrorAdapter3 : a_2<MutationError> {
  val RESPONSE_NAMES = listOf("code", "description")

  override fun a(reader: d_2, customScalarAdapters: y_2): MutationError {
    var code: Int? = null
    var description: String? = null

    // Either field may be missing and then stays null. Any other index stops reading.
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> code = c_2.g.a(reader, customScalarAdapters)
        1 -> description = c_2.e.a(reader, customScalarAdapters)
        else -> break
      }
    }

    return MutationError(
        code = code,
        description = description
    )
  }

  /**
   * Both fields are always written, in RESPONSE_NAMES order.
   */
  override fun b(writer: e_2, customScalarAdapters: y_2, value: MutationError) {
    writer.V0("code")
    c_2.g.b(writer, customScalarAdapters, value.code)
    writer.V0("description")
    c_2.e.b(writer, customScalarAdapters, value.description)
  }
}
