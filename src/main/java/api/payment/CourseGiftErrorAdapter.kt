package api.payment

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.payment4.RedeemCourseGiftMutation

object CourseGiftErrorAdapter : a_2<RedeemCourseGiftMutation.RedeemCourseGiftError> {
  /**
   * The order must match the branches: 0 is code and 1 is description.
   */
  val FIELD_NAMES = listOf("code", "description")

  override fun a(reader: d_2, customScalarAdapters: y_2): RedeemCourseGiftMutation.RedeemCourseGiftError {
    var code: Int? = null
    var description: String? = null
    // Either field may be missing, and a missing field stays null in the returned error.
    while (true) {
      when (reader.I0(FIELD_NAMES)) {
        0 -> code = c_2.g.a(reader, customScalarAdapters)
        1 -> description = c_2.e.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return RedeemCourseGiftMutation.RedeemCourseGiftError(
      code = code,
      description = description
    )
  }

  override fun b(writer: e_2, customScalarAdapters: y_2, value: RedeemCourseGiftMutation.RedeemCourseGiftError) {
    // Keys are written in the same order as FIELD_NAMES.
    writer.V0("code")
    c_2.g.b(writer, customScalarAdapters, value.code)
    writer.V0("description")
    c_2.e.b(writer, customScalarAdapters, value.description)
  }
}
