/*
 * Converts the result of a gift redemption, an optional order plus an optional error, between JSON
 * and RedeemCourseGiftMutation.RedeemCourseGiftResult. RedeemCourseGiftAdapter passes the
 * redeemCourseGift value here. Each nested object goes to GiftIdAdapter or CourseGiftErrorAdapter
 * through obj(false).nullable(), which supplies the object braces and maps JSON null to null.
 */
package api.payment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.payment4.RedeemCourseGiftMutation

object RedeemResultAdapter : Adapter<RedeemCourseGiftMutation.RedeemCourseGiftResult> {
  val FIELD_NAMES = listOf("order", "error")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemCourseGiftMutation.RedeemCourseGiftResult {
    var order: RedeemCourseGiftMutation.RedeemCourseGiftOrder? = null
    var error: RedeemCourseGiftMutation.RedeemCourseGiftError? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> order = GiftIdAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        1 -> error = CourseGiftErrorAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return RedeemCourseGiftMutation.RedeemCourseGiftResult(
      order = order,
      error = error
    )
  }

  /**
   * The order and error keys are both always written, with JSON null for whichever is absent.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedeemCourseGiftMutation.RedeemCourseGiftResult) {
    writer.name("order")
    GiftIdAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.order)
    writer.name("error")
    CourseGiftErrorAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.error)
  }
}
