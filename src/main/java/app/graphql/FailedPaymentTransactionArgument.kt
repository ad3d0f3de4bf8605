/*
 * Input for a failed payment transaction: medium, aasmState and response are required, while
 * internalId and orderId default to Absent.
 */
package app.graphql

import com.apollographql.apollo3.api.Optional

data class FailedPaymentTransactionArgument(
    val medium: String,
    val internalId: Optional<String> = Optional.Absent,
    val aasmState: String,
    val response: String,
    val orderId: Optional<Int> = Optional.Absent
)
