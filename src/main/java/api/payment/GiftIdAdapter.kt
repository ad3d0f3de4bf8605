/*
 * Reads and writes the order part of a gift redemption result, which carries only a nullable
 * string id. RedeemResultAdapter wraps it in obj(false).nullable(), so this code sees just the
 * field inside the object. If the object has no id field, the result keeps id null.
 */
package api.payment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.payment4.RedeemCourseGiftMutation

object GiftIdAdapter : Adapter<RedeemCourseGiftMutation.RedeemCourseGiftOrder> {
  val FIELD_NAMES = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemCourseGiftMutation.RedeemCourseGiftOrder {
    var id: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return RedeemCourseGiftMutation.RedeemCourseGiftOrder(
      id = id
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedeemCourseGiftMutation.RedeemCourseGiftOrder) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
