package app.graphql

import P3.N_2

/**
 * medium, aasmState and response have no default and must always be given.
 */
data class FailedPaymentTransactionArgument(
    val medium: String,
    val internalId: N_2<String> = N_2.a_2.b,
    val aasmState: String,
    val response: String,
    val orderId: N_2<Int> = N_2.a_2.b
)
