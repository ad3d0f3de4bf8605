/*
 * Makes the app's downloads tracking type available under this package.
 */
package tracking

typealias CommonDownloadsTracking = app.tracking.CommonDownloadsTracking
