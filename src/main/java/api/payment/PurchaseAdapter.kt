/*
 * Converts the details of a created order between JSON and CreateOrderMutation.OrderDetails, whose
 * string fields and two amounts are all nullable. OrderResultAdapter reaches it through
 * obj(false).nullable(), which supplies the object braces. fromJson loops over the names inside
 * the object, and toJson writes them back in a fixed order.
 */
package api.payment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.payment4.CreateOrderMutation

object PurchaseAdapter : Adapter<CreateOrderMutation.OrderDetails> {
  /**
   * Each name's position here is the number matched in fromJson's when, so inserting or reordering
   * a name means renumbering those branches.
   */
  val FIELD_NAMES = listOf("id", "purchaseToken", "state", "originPlatform", "currencyAmount",
      "currencyCode", "amount")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateOrderMutation.OrderDetails {
    var id: String? = null
    var purchaseToken: String? = null
    var state: String? = null
    var originPlatform: String? = null
    var currencyAmount: Double? = null
    var currencyCode: String? = null
    var amount: Double? = null
    while (true) {
      // Fields may arrive in any order, and a repeated name overwrites the earlier value. Anything
      // never matched reaches the constructor as null.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> purchaseToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> originPlatform = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // currencyAmount and amount are the only Double fields, and both read and write through
        // NullableDoubleAdapter.
        4 -> currencyAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        5 -> currencyCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Arguments are passed by name, so their order here need not match FIELD_NAMES.
    return CreateOrderMutation.OrderDetails(
      id = id,
      purchaseToken = purchaseToken,
      state = state,
      originPlatform = originPlatform,
      currencyAmount = currencyAmount,
      currencyCode = currencyCode,
      amount = amount
    )
  }

  /**
   * Every field is written, with nulls as JSON null, in the same order as FIELD_NAMES.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateOrderMutation.OrderDetails) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("purchaseToken")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.purchaseToken)
    writer.name("state")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
    writer.name("originPlatform")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.originPlatform)
    writer.name("currencyAmount")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.currencyAmount)
    writer.name("currencyCode")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.currencyCode)
    writer.name("amount")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
  }
}
