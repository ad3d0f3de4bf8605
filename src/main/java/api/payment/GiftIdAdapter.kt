package api.payment

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.payment4.RedeemCourseGiftMutation

object GiftIdAdapter : a_2<RedeemCourseGiftMutation.RedeemCourseGiftOrder> {
  /**
   * id maps to branch 0; any other index ends the loop.
   */
  val FIELD_NAMES = listOf("id")

  override fun a(reader: d_2, customScalarAdapters: y_2): RedeemCourseGiftMutation.RedeemCourseGiftOrder {
    // Stays null when id is never read.
    var id: String? = null
    while (true) {
      when (reader.I0(FIELD_NAMES)) {
        0 -> id = c_2.e.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return RedeemCourseGiftMutation.RedeemCourseGiftOrder(
      id = id
    )
  }

  override fun b(writer: e_2, customScalarAdapters: y_2, value: RedeemCourseGiftMutation.RedeemCourseGiftOrder) {
    // The id name is written even when the value is null.
    writer.V0("id")
    c_2.e.b(writer, customScalarAdapters, value.id)
  }
}
