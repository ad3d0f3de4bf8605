package graphql.input.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.graphql.OrderItemArgument

/**
 * a always throws. b always writes both itemId and itemType; there are no optional keys.
 */
object OrderItemInputAdapter : a_2<OrderItemArgument> {
    override fun a(
        reader: d_2,
        customScalarAdapters: y_2,
    ): OrderItemArgument = throw UnsupportedOperationException("Input type used in output position")

    override fun b(
        writer: e_2,
        customScalarAdapters: y_2,
        value: OrderItemArgument,
    ) {
        writer.V0("itemId")
        c_2.a.b(writer, customScalarAdapters, value.itemId)
        writer.V0("itemType")
        c_2.a.b(writer, customScalarAdapters, value.itemType)
    }
}
