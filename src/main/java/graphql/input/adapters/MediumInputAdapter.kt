package graphql.input.adapters

import P3.N_2
import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.graphql.FailedPaymentTransactionArgument

/**
 * Writes FailedPaymentTransactionArgument; a always throws, so reading is not supported.
 */
object MediumInputAdapter : a_2<FailedPaymentTransactionArgument> {
    override fun a(
        reader: d_2,
        customScalarAdapters: y_2,
    ): FailedPaymentTransactionArgument = throw UnsupportedOperationException("Input type used in output position")

    override fun b(
        writer: e_2,
        customScalarAdapters: y_2,
        value: FailedPaymentTransactionArgument,
    ) {
        // medium, aasmState and response are always written; internalId and orderId only when they
        // are N_2.c_2.
        writer.V0("medium")
        c_2.a.b(writer, customScalarAdapters, value.medium)
        if (value.internalId is N_2.c_2) {
            writer.V0("internalId")
            c_2.c(c_2.e).b(writer, customScalarAdapters, value.internalId)
        }
        writer.V0("aasmState")
        c_2.a.b(writer, customScalarAdapters, value.aasmState)
        writer.V0("response")
        c_2.a.b(writer, customScalarAdapters, value.response)
        if (value.orderId is N_2.c_2) {
            writer.V0("orderId")
            c_2.c(c_2.g).b(writer, customScalarAdapters, value.orderId)
        }
    }
}
