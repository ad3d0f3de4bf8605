package api.payment

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.payment4.CreateOrderMutation

object OrderResultAdapter : a_2<CreateOrderMutation.CreateOrderResult> {
  /**
   * Positions in this list match the branch numbers below; keep both in step.
   */
  val FIELD_NAMES = listOf("order", "error")

  override fun a(reader: d_2, customScalarAdapters: y_2): CreateOrderMutation.CreateOrderResult {
    var order: CreateOrderMutation.OrderDetails? = null
    var error: CreateOrderMutation.CreateOrderError? = null
    // Fields are taken in whatever order they come, and any field never read stays null.
    while (true) {
      when (reader.I0(FIELD_NAMES)) {
        0 -> order = c_2.a(c_2.b(PurchaseAdapter, false)).a(reader, customScalarAdapters)
        1 -> error = c_2.a(c_2.b(ErrorDetailsAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return CreateOrderMutation.CreateOrderResult(
      order = order,
      error = error
    )
  }

  override fun b(writer: e_2, customScalarAdapters: y_2, value: CreateOrderMutation.CreateOrderResult) {
    // Both fields are written every time, including when null.
    writer.V0("order")
    c_2.a(c_2.b(PurchaseAdapter, false)).b(writer, customScalarAdapters, value.order)
    writer.V0("error")
    c_2.a(c_2.b(ErrorDetailsAdapter, false)).b(writer, customScalarAdapters, value.error)
  }
}
