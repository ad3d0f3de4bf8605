package payment.mapper

/**
 * Declares an internal mapper type with no state and no members.
 */
internal class OrderStateMapper
