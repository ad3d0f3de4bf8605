/*
 * List actions, each paired with its snake_case string value.
 */
package app.course4

enum class ListAction(val value: String) {
    /**
     * NULL is an ordinary constant whose value is the text "null", not a Kotlin null.
     */
    NULL(value = "null"),
    CREATE_LIST(value = "create_list"),
    ADD_COURSE(value = "add_course"),
    VIEW_LIST(value = "view_list"),
    MANAGE_COURSE(value = "manage_course"),
    EDIT_LIST(value = "edit_list"),
    DELETE_LIST(value = "delete_list"),
    VISIT_COURSE(value = "visit_course"),
    DELETE_COURSE(value = "delete_course")
}
