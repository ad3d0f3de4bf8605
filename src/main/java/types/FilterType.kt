/*
 * Pairs each filter kind with a string held in type.
 */
package types

enum class FilterType(val type : String) {
    EMPTY(""),
    CATEGORIES("categories"),
    AREAS("areas"),
    SOFTWARE("software")
}
