/*
 * Declares an order mapper whose constructor takes state and item-type mappers but keeps neither.
 */
package payment.mapper

internal class OrderDataMapper(
  orderStateMapper: OrderStateMapper,
  itemTypeToDataMapper: ItemTypeToDataMapper
)
