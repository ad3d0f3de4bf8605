package reviews.options

import app.actions4.ReportAction

/** The options of a course review's action sheet, by the action id the sheet reports for each. */
enum class ReviewOption(val id: String) {
    REPORT(ReportAction.key),
}
