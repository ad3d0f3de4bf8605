/*
 * Builds the compiled selection that Apollo uses for the createOrder mutation. It has one root
 * field, whose order argument is bound to the operation variable named order, and whose result
 * asks for both an order and an error object. The object's vals are initialised top to bottom, so
 * each sub-list must be declared before the field that selects it.
 */
package payments.operations

import app.graphql.CreateOrderPayloadType
import app.graphql.FloatScalarType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.OrderType
import app.graphql.ResponseErrorType
import app.graphql.StringScalarType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable

/**
 * GraphQL selection set for the `createOrder` mutation.
 *
 *   createOrder(order: $order) {
 *     order { id purchaseToken state originPlatform currencyAmount currencyCode amount }
 *     error { code description }
 *   }
 */

internal object PurchaseResponseSchemas {
    /**
     * These names and scalar types must match the server's Order fields, since the response is
     * read by these names.
     */
    private val purchaseFields =  listOf(
        CompiledField.Builder("id", IdScalarType.TYPE).build(),
        CompiledField.Builder("purchaseToken",StringScalarType.TYPE).build(),
        CompiledField.Builder("state",StringScalarType.TYPE).build(),
        CompiledField.Builder("originPlatform", StringScalarType.TYPE).build(),
        CompiledField.Builder("currencyAmount", FloatScalarType.TYPE).build(),
        CompiledField.Builder("currencyCode", StringScalarType.TYPE).build(),
        CompiledField.Builder("amount", FloatScalarType.TYPE).build()
    )

    private val errorDetailFields = listOf(
        CompiledField.Builder("code", IntScalarType.TYPE ).build(),
        CompiledField.Builder("description", StringScalarType.TYPE).build()
    )

    /**
     * Order and error are both requested in the same payload.
     */
    private val resultFields = listOf(
        CompiledField.Builder("order", OrderType.TYPE )
            .selections(purchaseFields).build(),
        CompiledField.Builder("error", ResponseErrorType.TYPE )
            .selections(errorDetailFields ).build()
    )

    val createOrderOperation = listOf(
        CompiledField.Builder("createOrder",CreateOrderPayloadType.TYPE)
            .arguments(listOf(CompiledArgument.Builder("order", CompiledVariable("order")).build()))
            .selections(resultFields).build()
    )
}
