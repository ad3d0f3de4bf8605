package tracking

/** What the user did with the completion mark of a unit or a lesson, as completion events send it. */
enum class CompletionAction(val value: String) {
    MARKED("marked"),
    UNMARKED("unmarked")
}
