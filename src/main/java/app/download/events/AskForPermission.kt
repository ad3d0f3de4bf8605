/*
 * Carries the same three fields as AskForDownloadViaMobileNetwork, but is a distinct DownloadEvent
 * subtype.
 */
package app.download.events

data class AskForPermission(
    val courseId: Int,
    val categoryId: Int,
    val certificateUrl: String
) : DownloadEvent()
