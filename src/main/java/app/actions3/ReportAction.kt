/*
 * Defines the report action as a single ActionType object with a flag icon.
 */
package app.actions3

object ReportAction : ActionType(
    name = "REPORT_ACTION",
    titleResId = R.string.report_action_title,
    iconResId = R.drawable.icon_solid_flag
)
