/*
 * Two-state marked flag whose value holds the lowercase tracking string.
 */
package app.course4

enum class MarkedState(val value: String) {
    MARKED("marked"),
    UNMARKED("unmarked")
}
