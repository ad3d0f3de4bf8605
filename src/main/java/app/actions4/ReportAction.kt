/*
 * Defines the report menu action, with its flag icon and report label.
 */
package app.actions4

object ReportAction :
    ActionItem(key = "REPORT_ACTION", iconRes = R.drawable.ic_report_flag, labelRes = R.string.report)
