/*
 * Alert case carrying only an id; equality compares that id alone.
 */
package discover2

data class IncompatiblePlatformAlert(val id: String) : Alert()
