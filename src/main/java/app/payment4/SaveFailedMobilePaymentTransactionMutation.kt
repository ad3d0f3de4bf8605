/*
 * Describes an Apollo GraphQL mutation that reports one failed mobile payment transaction and
 * reads back an optional error code and description. Apollo calls serializeVariables to write the
 * failedPaymentTransaction input and sends the operation. It then parses the reply with adapter()
 * into the nested Data, SaveFailedPaymentTransaction and Error classes. rootField describes the
 * same selections as a compiled field tree.
 */
package app.payment4

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import api.payment.SaveFailedPaymentAdapter
import app.graphql.FailedPaymentTransactionArgument
import app.graphql.MutationType
import graphql.input.adapters.MediumInputAdapter
import payments.operations.SaveFailedPaymentSchema

data class SaveFailedMobilePaymentTransactionMutation(
    val failedPaymentTransaction: FailedPaymentTransactionArgument
) : Mutation<SaveFailedMobilePaymentTransactionMutation.Data> {
    // Id of the operation
    override fun id(): String = "53be724227272102ef5ab95bff0e274080bf3f0f0d31f1bb614efadbd9f96e89"
    /**
     * Must equal the operation name declared inside document(), since GraphQL matches the
     * operation by this name.
     */
    override fun name(): String = "saveFailedMobilePaymentTransaction"

    // GraphQL document of the operation
    override fun document(): String =
        """mutation saveFailedMobilePaymentTransaction(${'$'}failedPaymentTransaction: FailedPaymentTransactionArgument!) { saveFailedPaymentTransaction(failedPaymentTransaction: ${'$'}failedPaymentTransaction) { error { code description } } }"""

    // Writes the operation's variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The key must match the $failedPaymentTransaction variable in the document, and the name
        // has to be written before its value.
        writer.name("failedPaymentTransaction")
        MediumInputAdapter.obj(false).toJson(writer, customScalarAdapters, failedPaymentTransaction)
    }

    // Adapter that reads the response data
    override fun adapter(): Adapter<Data> =
        SaveFailedPaymentAdapter.obj(false)

    // Root "data" field with the mutation's selections
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", MutationType.type)
            .selections(SaveFailedPaymentSchema.saveFailedPaymentOperation)
            .build()
    }

    /**
     * Every level is nullable, so a response can lack the result, the error, or either error
     * field, and callers must check each.
     */
    data class Data(
        val saveFailedPaymentTransaction: SaveFailedPaymentTransaction?
    ) : Mutation.Data

    data class SaveFailedPaymentTransaction(val error: Error?)

    data class Error(val code: Int?, val description: String?)

    companion object
}
