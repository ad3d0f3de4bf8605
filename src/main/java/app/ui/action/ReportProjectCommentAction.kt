/*
 * Singleton action named REPORT_PROJECT_COMMENT; only its name sets it apart from REPORT_ACTION.
 */
package app.ui.action

import app.R

object ReportProjectCommentAction : ActionType(
    "REPORT_PROJECT_COMMENT",
    R.drawable.ic_project_comment_report,
    R.string.report_title
)
