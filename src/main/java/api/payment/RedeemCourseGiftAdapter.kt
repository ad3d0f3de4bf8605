package api.payment

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.payment4.RedeemCourseGiftMutation

object RedeemCourseGiftAdapter : a_2<RedeemCourseGiftMutation.Data> {
  /**
   * redeemCourseGift maps to branch 0; any other index ends the loop.
   */
  val FIELD_NAMES = listOf("redeemCourseGift")

  override fun a(reader: d_2, customScalarAdapters: y_2): RedeemCourseGiftMutation.Data {
    // Stays null if the field is never read, and b still writes its name.
    var redeemCourseGift: RedeemCourseGiftMutation.RedeemCourseGiftResult? = null
    while (true) {
      when (reader.I0(FIELD_NAMES)) {
        0 -> redeemCourseGift = c_2.a(c_2.b(RedeemResultAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return RedeemCourseGiftMutation.Data(
      redeemCourseGift = redeemCourseGift
    )
  }

  override fun b(writer: e_2, customScalarAdapters: y_2, value: RedeemCourseGiftMutation.Data) {
    writer.V0("redeemCourseGift")
    c_2.a(c_2.b(RedeemResultAdapter, false)).b(writer, customScalarAdapters, value.redeemCourseGift)
  }
}
