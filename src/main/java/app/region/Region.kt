/*
 * Sealed set of regions, each carrying its short code string.
 */
package app.region

sealed class Region(val code: String) {
    object EuRegion : Region("eu")
    object UsRegion : Region("us")
}
