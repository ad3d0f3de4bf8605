/*
 * Order input with required state, platform and user; the order items default to Absent.
 */
package app.graphql

import com.apollographql.apollo3.api.Optional

data class OrderArgument(
    val state: String,
    val originPlatform: String,
    val user: UserArgument,
    val orderItems: Optional<List<OrderItemArgument>> = Optional.Absent
)
