/*
 * Writes a FailedPaymentTransactionArgument as the fields of a GraphQL input object. Keys come out
 * in code order, so the optional ones sit between the required ones: medium, internalId if
 * present, aasmState, response, then orderId if present.
 */
package graphql.input.adapters

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.FailedPaymentTransactionArgument

object MediumInputAdapter : Adapter<FailedPaymentTransactionArgument> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): FailedPaymentTransactionArgument = throw UnsupportedOperationException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FailedPaymentTransactionArgument,
    ) {
        // medium, aasmState and response are always written; internalId and orderId only when they
        // are Optional.Present.
        writer.name("medium")
        StringAdapter.toJson(writer, customScalarAdapters, value.medium)
        // present() unwraps internalId, so Present(null) writes an explicit null, while Absent
        // leaves the key out.
        if (value.internalId is Optional.Present<*>) {
            writer.name("internalId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.internalId as Optional.Present<String?>)
        }
        writer.name("aasmState")
        StringAdapter.toJson(writer, customScalarAdapters, value.aasmState)
        writer.name("response")
        StringAdapter.toJson(writer, customScalarAdapters, value.response)
        if (value.orderId is Optional.Present<*>) {
            // orderId is the one Int field. When every field is set, it comes last, after
            // "response".
            writer.name("orderId")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.orderId as Optional.Present<Int?>)
        }
    }
}
