package api.payment

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.payment4.CreateOrderMutation

object CreateOrderMutationAdapter : a_2<CreateOrderMutation.Data> {
  /**
   * createOrder maps to branch 0; any other index stops reading.
   */
  val FIELD_NAMES = listOf("createOrder")

  override fun a(reader: d_2, customScalarAdapters: y_2): CreateOrderMutation.Data {
    // Stays null if createOrder is never read, and is then written back as null.
    var createOrder: CreateOrderMutation.CreateOrderResult? = null
    while (true) {
      when (reader.I0(FIELD_NAMES)) {
        0 -> createOrder = c_2.a(c_2.b(OrderResultAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return CreateOrderMutation.Data(
      createOrder = createOrder
    )
  }

  override fun b(writer: e_2, customScalarAdapters: y_2, value: CreateOrderMutation.Data) {
    writer.V0("createOrder")
    c_2.a(c_2.b(OrderResultAdapter, false)).b(writer, customScalarAdapters, value.createOrder)
  }
}
