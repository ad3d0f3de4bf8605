/*
 * Course states, each paired with the lowercase string value it carries.
 */
package app.course4

enum class CourseStatus(val value: String) {

    NEW(value = "new"),

    AVAILABLE(value = "available")
}
