package api.payment

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.payment4.CreateOrderMutation

object PurchaseAdapter : a_2<CreateOrderMutation.OrderDetails> {
  /**
   * Positions 0 to 6 match the when branches. Inserting a name shifts every later index and its
   * branch.
   */
  val FIELD_NAMES = listOf("id", "purchaseToken", "state", "originPlatform", "currencyAmount",
      "currencyCode", "amount")

  override fun a(reader: d_2, customScalarAdapters: y_2): CreateOrderMutation.OrderDetails {
    var id: String? = null
    var purchaseToken: String? = null
    var state: String? = null
    var originPlatform: String? = null
    var currencyAmount: Double? = null
    var currencyCode: String? = null
    var amount: Double? = null
    // Each field stays null unless its branch runs, so a partial order still builds an
    // OrderDetails.
    while (true) {
      when (reader.I0(FIELD_NAMES)) {
        0 -> id = c_2.e.a(reader, customScalarAdapters)
        1 -> purchaseToken = c_2.e.a(reader, customScalarAdapters)
        2 -> state = c_2.e.a(reader, customScalarAdapters)
        3 -> originPlatform = c_2.e.a(reader, customScalarAdapters)
        // currencyAmount and amount are the only Double fields, and both read and write through
        // c_2.f.
        4 -> currencyAmount = c_2.f.a(reader, customScalarAdapters)
        5 -> currencyCode = c_2.e.a(reader, customScalarAdapters)
        6 -> amount = c_2.f.a(reader, customScalarAdapters)
        else -> break
      }
    }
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

  override fun b(writer: e_2, customScalarAdapters: y_2, value: CreateOrderMutation.OrderDetails) {
    // All seven fields are written in FIELD_NAMES order, with nulls included.
    writer.V0("id")
    c_2.e.b(writer, customScalarAdapters, value.id)
    writer.V0("purchaseToken")
    c_2.e.b(writer, customScalarAdapters, value.purchaseToken)
    writer.V0("state")
    c_2.e.b(writer, customScalarAdapters, value.state)
    writer.V0("originPlatform")
    c_2.e.b(writer, customScalarAdapters, value.originPlatform)
    writer.V0("currencyAmount")
    c_2.f.b(writer, customScalarAdapters, value.currencyAmount)
    writer.V0("currencyCode")
    c_2.e.b(writer, customScalarAdapters, value.currencyCode)
    writer.V0("amount")
    c_2.f.b(writer, customScalarAdapters, value.amount)
  }
}
