package graphql.input.adapters

import P3.H_2
import P3.N_2
import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.graphql.OrderArgument

/**
 * a always throws. state, originPlatform and user are always written; orderItems is the only
 * optional key.
 */
object OrderInputAdapter : a_2<OrderArgument> {
    override fun a(
        reader: d_2,
        customScalarAdapters: y_2,
    ): OrderArgument = throw UnsupportedOperationException("Input type used in output position")

    override fun b(
        writer: e_2,
        customScalarAdapters: y_2,
        value: OrderArgument,
    ) {
        writer.V0("state")
        c_2.a.b(writer, customScalarAdapters, value.state)
        writer.V0("originPlatform")
        c_2.a.b(writer, customScalarAdapters, value.originPlatform)
        writer.V0("user")
        // user is written through IdInputAdapter, so it carries only an "id" key, and only when
        // userId is N_2.c_2.
        c_2.b(IdInputAdapter, false).b(writer, customScalarAdapters, value.user)
        if (value.orderItems is N_2.c_2) {
            writer.V0("orderItems")
            c_2.c(c_2.a(H_2(c_2.b(OrderItemInputAdapter, false)))).b(writer, customScalarAdapters, value.orderItems)
        }
    }
}
