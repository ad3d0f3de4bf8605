/*
 * Gesture kinds, each paired with the lowercase string value it carries.
 */
package app.course4

enum class GestureType(val value: String) {
    CLICk(value = "click"),
    SWIPE(value = "swipe")
}
