package api.payment

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.payment4.RedeemCourseGiftMutation

object RedeemResultAdapter : a_2<RedeemCourseGiftMutation.RedeemCourseGiftResult> {
  /**
   * Positions here match the branch numbers below, so reorder both together.
   */
  val FIELD_NAMES = listOf("order", "error")

  override fun a(reader: d_2, customScalarAdapters: y_2): RedeemCourseGiftMutation.RedeemCourseGiftResult {
    var order: RedeemCourseGiftMutation.RedeemCourseGiftOrder? = null
    var error: RedeemCourseGiftMutation.RedeemCourseGiftError? = null
    // Fields may come in either order. Order and error can both remain null, and neither excludes
    // the other.
    while (true) {
      when (reader.I0(FIELD_NAMES)) {
        0 -> order = c_2.a(c_2.b(GiftIdAdapter, false)).a(reader, customScalarAdapters)
        1 -> error = c_2.a(c_2.b(CourseGiftErrorAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return RedeemCourseGiftMutation.RedeemCourseGiftResult(
      order = order,
      error = error
    )
  }

  override fun b(writer: e_2, customScalarAdapters: y_2, value: RedeemCourseGiftMutation.RedeemCourseGiftResult) {
    // Both nested objects are written every time, including when null.
    writer.V0("order")
    c_2.a(c_2.b(GiftIdAdapter, false)).b(writer, customScalarAdapters, value.order)
    writer.V0("error")
    c_2.a(c_2.b(CourseGiftErrorAdapter, false)).b(writer, customScalarAdapters, value.error)
  }
}
