/*
 * Models the createOrder GraphQL mutation for the Apollo client. The single constructor argument
 * is written out as the "order" variable, and the document, id and name are fixed constants. A
 * generated adapter reads the reply into Data, which nests a result holding an optional order and
 * an optional error. Every response field is nullable, so callers have to check for an order, an
 * error, both or neither.
 */
package app.payment4

import api.payment.CreateOrderMutationAdapter
import app.graphql.MutationType
import app.graphql.OrderArgument
import graphql.input.adapters.OrderInputAdapter
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import payments.operations.PurchaseResponseSchemas
import com.apollographql.apollo3.api.json.JsonWriter

public data class CreateOrderMutation(
    public final val order: OrderArgument
) : Mutation<CreateOrderMutation.Data> {
    /**
     * Fields follow the order selection in QUERY_DOCUMENT name for name, each nullable.
     */
    public data class OrderDetails(
        public final val id: String?,
        public final val purchaseToken: String?,
        public final val state: String?,
        public final val originPlatform: String?,
        public final val currencyAmount: Double?,
        public final val currencyCode: String?,
        public final val amount: Double?
    )

    public data class CreateOrderError(
        public final val code: Int?,
        public final val description: String?
    )

    public data class CreateOrderResult(
        public final val order: OrderDetails?,
        public final val error: CreateOrderError?
    )

    public data class Data(
        public final val createOrder: CreateOrderResult?
    ) : Mutation.Data

    public companion object CreateOrderMutationCompanion {
        public const val OPERATION_ID: String = "f50b733a404acbd7284598d0230596977663cd96f2adccd70f9612961fb45f36"

        /**
         * ${'$'} yields a literal dollar sign, since a bare $ would start a Kotlin string
         * template; the order variable is declared non-null with OrderArgument!.
         */
        public val QUERY_DOCUMENT: String
            get() = "mutation createOrder(${'$'}order: OrderArgument!) { createOrder(order: ${'$'}order) { order { id purchaseToken state originPlatform currencyAmount currencyCode amount } error { code description } } }"

        public const val OPERATION_NAME: String = "createOrder"
    }

    public override fun id(): String {
        return OPERATION_ID
    }

    public override fun document(): String {
        return QUERY_DOCUMENT
    }

    public override fun name(): String {
        return OPERATION_NAME
    }

    /**
     * No beginObject call is made here, so the writer must already be inside the variables object;
     * the order argument goes out as a nested JSON object under the "order" name.
     */
    public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("order")
        OrderInputAdapter.obj(false).toJson(writer, customScalarAdapters, order)
    }

    public override fun adapter() = CreateOrderMutationAdapter.obj(false)

    public override fun rootField(): CompiledField {
        val builder = CompiledField.Builder("data", MutationType.type)
        builder.selections(PurchaseResponseSchemas.createOrderOperation)
        return builder.build()
    }
}
