package app.payment4

import P3.Adapter
import P3.Adapters
import P3.CompiledField
import P3.CustomScalarAdapters
import P3.I_2
import T3.JsonWriter
import api.payment.SaveFailedPaymentAdapter
import app.graphql.FailedPaymentTransactionArgument
import app.graphql.MutationType
import graphql.input.adapters.MediumInputAdapter
import payments.operations.SaveFailedPaymentSchema

/**
 * A data class, so two mutations with equal arguments are equal. The property name must match the
 * $failedPaymentTransaction variable in the document.
 */
data class SaveFailedMobilePaymentTransactionMutation(
    val failedPaymentTransaction: FailedPaymentTransactionArgument
) : I_2<SaveFailedMobilePaymentTransactionMutation.Data> {
    // Id of the operation
    override fun c(): String = "53be724227272102ef5ab95bff0e274080bf3f0f0d31f1bb614efadbd9f96e89"
    override fun name(): String = "saveFailedMobilePaymentTransaction"

    // GraphQL document of the operation
    override fun d(): String =
        """mutation saveFailedMobilePaymentTransaction(${'$'}failedPaymentTransaction: FailedPaymentTransactionArgument!) { saveFailedPaymentTransaction(failedPaymentTransaction: ${'$'}failedPaymentTransaction) { error { code description } } }"""

    // Writes the operation's variables
    override fun e(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This key must match the variable declared in the document, or the server sees that
        // variable unbound.
        writer.V0("failedPaymentTransaction")
        // The document declares the variable non-null (!), and the property type is non-nullable.
        Adapters.b(MediumInputAdapter, false).b(writer, customScalarAdapters, failedPaymentTransaction)
    }

    // Adapter that reads the response data
    override fun b(): Adapter<Data> =
        Adapters.b(SaveFailedPaymentAdapter, false)

    // Root "data" field with the mutation's selections
    override fun a(): CompiledField {
        // These selections must mirror the selection set in the document string, or the parsed
        // response will not line up with it.
        return CompiledField.Builder("data", MutationType.type)
            .b(SaveFailedPaymentSchema.rootSelections)
            .a()
    }

    /**
     * The payload is nullable, so a response can carry no payload at all.
     */
    data class Data(
        val saveFailedPaymentTransaction: SaveFailedPaymentTransaction?
    ) : I_2.a_2

    data class SaveFailedPaymentTransaction(val error: Error?)

    /**
     * Code and description are nullable independently, so a caller must check each one.
     */
    data class Error(val code: Int?, val description: String?)

    companion object
}
