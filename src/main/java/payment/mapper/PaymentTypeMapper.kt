package payment.mapper

/**
 * The cart's mapper of an order item's type to its data form; the cart module builds it with no
 * dependencies and hands it to OrderDataMapper.
 */
internal class PaymentTypeMapper

/** The name OrderDataMapper gives the same mapper. */
internal typealias ItemTypeToDataMapper = PaymentTypeMapper
