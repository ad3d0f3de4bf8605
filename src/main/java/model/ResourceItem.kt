/*
 * Sealed base holding an item's type, title and icon values as ints.
 */
package model

sealed class ResourceItem(val type: Int, val titleRes: Int, val iconRes: Int)
