/*
 * Pairs an error id with an icon id; it does not extend BaseEvent2.
 */
package app.viewstate

data class DownloadErrorEvent(val errorId: Int, val iconId: Int)
