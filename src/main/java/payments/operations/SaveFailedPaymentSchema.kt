/*
 * Builds the compiled selection for the saveFailedPaymentTransaction mutation, whose only argument
 * is bound to the variable failedPaymentTransaction. The result selects nothing but the error's
 * code and description, so a response carries no data beyond the error.
 */
package payments.operations

import app.graphql.IntScalarType
import app.graphql.ResponseErrorType
import app.graphql.SaveFailedPaymentTransactionPayloadType
import app.graphql.StringScalarType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable

/**
 * GraphQL selection set for the `saveFailedPaymentTransaction` mutation.
 *
 *   saveFailedPaymentTransaction(failedPaymentTransaction: $failedPaymentTransaction) {
 *     error { code description }
 *   }
 */

internal object SaveFailedPaymentSchema {
    private val errorDetailFields= listOf( CompiledField.Builder("code", IntScalarType.TYPE ).build(), CompiledField.Builder("description",StringScalarType.TYPE).build() )

    /**
     * errorDetailFields is declared first because the object's vals are initialised in order and
     * this field selects it.
     */
    private val errorFields = listOf( CompiledField.Builder("error", ResponseErrorType.TYPE ).selections(errorDetailFields).build() )

    val saveFailedPaymentOperation = listOf(
        CompiledField.Builder("saveFailedPaymentTransaction", SaveFailedPaymentTransactionPayloadType.TYPE)
        .arguments(listOf(CompiledArgument.Builder("failedPaymentTransaction", CompiledVariable("failedPaymentTransaction")).build()))
        .selections(errorFields).build()
    )
}
