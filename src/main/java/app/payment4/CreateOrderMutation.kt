package app.payment4

import api.payment.CreateOrderMutationAdapter
import app.graphql.MutationType
import app.graphql.OrderArgument
import graphql.input.adapters.OrderInputAdapter
import P3.I_2
import P3.c_2
import P3.p_2
import P3.y_2
import payments.operations.PurchaseResponseSchemas
import T3.e_2

/**
 * GraphQL createOrder mutation. The response holds a nullable order and a nullable error, so
 * callers must check both.
 */
public data class CreateOrderMutation(
    public final val order: OrderArgument
) : I_2<CreateOrderMutation.Data> {
    public data class Order(
        public final val id: String?,
        public final val purchaseToken: String?,
        public final val state: String?,
        public final val originPlatform: String?,
        public final val currencyAmount: Double?,
        public final val currencyCode: String?,
        public final val amount: Double?
    )

    public data class Error(
        public final val code: Int?,
        public final val description: String?
    )

    public data class CreateOrder(
        public final val order: Order?,
        public final val error: Error?
    )

    public data class Data(
        public final val createOrder: CreateOrder?
    ) : I_2.a_2

    public companion object CreateOrderMutationCompanion {
        /**
         * Paired with QUERY_DOCUMENT. If the document text changes, this id must change with it,
         * or the two no longer describe the same operation.
         */
        public const val OPERATION_ID: String = "f50b733a404acbd7284598d0230596977663cd96f2adccd70f9612961fb45f36"

        public val QUERY_DOCUMENT: String
            get() = "mutation createOrder(${'$'}order: OrderArgument!) { createOrder(order: ${'$'}order) { order { id purchaseToken state originPlatform currencyAmount currencyCode amount } error { code description } } }"

        public const val OPERATION_NAME: String = "createOrder"
    }

    public override fun c(): String {
        return OPERATION_ID
    }

    public override fun d(): String {
        return QUERY_DOCUMENT
    }

    public override fun name(): String {
        return OPERATION_NAME
    }

    public override fun e(writer: e_2, customScalarAdapters: y_2) {
        // Writes the single variable, named exactly as $order in QUERY_DOCUMENT, where it is
        // declared non-null.
        writer.V0("order")
        c_2.b(OrderInputAdapter, false).b(writer, customScalarAdapters, order)
    }

    public override fun b() = c_2.b(CreateOrderMutationAdapter, false)

    /**
     * Selection schema rooted at the mutation type. It must list the same fields as QUERY_DOCUMENT
     * for the response to map.
     */
    public override fun a(): p_2 {
        val builder = p_2.a_2("data", MutationType.type)
        builder.b(PurchaseResponseSchemas.root)
        return builder.a()
    }
}
