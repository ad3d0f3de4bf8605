/*
 * Download event holding course id, category id and certificate URL, compared by value.
 */
package app.download.events

data class AskForDownloadViaMobileNetwork(
    val courseId: Int,
    val categoryId: Int,
    val certificateUrl: String
) : DownloadEvent()
