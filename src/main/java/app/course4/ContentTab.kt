/*
 * Tab identifiers, each paired with the lowercase string value it carries.
 */
package app.course4

enum class ContentTab(val value: String) {
    DESCRIPTION(value = "description"),
    REVIEWS(value = "reviews")
}
