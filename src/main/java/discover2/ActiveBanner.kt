/*
 * Single-field data class holding a banner's image path as a String.
 */
package discover2

data class ActiveBanner(val imagePath: String)
