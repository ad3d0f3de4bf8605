/*
 * Reads and writes the top-level data of the gift redemption mutation, whose single
 * redeemCourseGift field goes to RedeemResultAdapter. The obj(false).nullable() wrapper opens and
 * closes that nested object and turns JSON null into null. A response without the field also
 * leaves redeemCourseGift null.
 */
package api.payment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.payment4.RedeemCourseGiftMutation

object RedeemCourseGiftAdapter : Adapter<RedeemCourseGiftMutation.Data> {
  val FIELD_NAMES = listOf("redeemCourseGift")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemCourseGiftMutation.Data {
    var redeemCourseGift: RedeemCourseGiftMutation.RedeemCourseGiftResult? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> redeemCourseGift = RedeemResultAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return RedeemCourseGiftMutation.Data(
      redeemCourseGift = redeemCourseGift
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedeemCourseGiftMutation.Data) {
    writer.name("redeemCourseGift")
    // The key is always written, as JSON null when there is no result.
    RedeemResultAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.redeemCourseGift)
  }
}
