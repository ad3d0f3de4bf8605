/*
 * Singleton action named REPORT_ACTION; it shares its icon and title resources with
 * REPORT_PROJECT_COMMENT.
 */
package app.ui.action

import app.R

object ReportAction : ActionType(
    "REPORT_ACTION", R.drawable.ic_project_comment_report,
    R.string.report_title
)
