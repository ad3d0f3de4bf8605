/*
 * Keeps an OrderStateMapper in a private field and declares no other members.
 */
package payment.mapper

internal class OrderStateHolder(
  private val orderStateMapper: OrderStateMapper
)
