/*
 * Gives app.core.CrashReportController a name in the reports package.
 */
package reports

typealias CrashReportController = app.core.CrashReportController
