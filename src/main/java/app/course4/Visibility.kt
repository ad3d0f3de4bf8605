/*
 * Visibility settings, each paired with its lowercase string value.
 */
package app.course4

enum class Visibility(val value: String) {
    PRIVATE(value = "private"),
    PUBLIC(value = "public")
}
