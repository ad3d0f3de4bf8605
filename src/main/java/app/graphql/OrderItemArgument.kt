/*
 * Pairs an item id with its item type for one order entry.
 */
package app.graphql

data class OrderItemArgument(val itemId: String, val itemType: String)
