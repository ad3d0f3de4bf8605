package app.graphql

import P3.N_2

/**
 * state, originPlatform and user are required; only orderItems has a default.
 */
data class OrderArgument(
    val state: String,
    val originPlatform: String,
    val user: UserArgument,
    val orderItems: N_2<List<OrderItemArgument>> = N_2.a_2.b
)
