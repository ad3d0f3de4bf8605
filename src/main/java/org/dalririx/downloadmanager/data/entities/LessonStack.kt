/*
 * Groups one lesson's id, video download path and id with optional audio and subtitle download
 * lists.
 */
package org.dalririx.downloadmanager.data.entities

data class LessonStack(
        var lessonId: Int,
        var videoDownloadPath: String,
        var videoDownloadId: Long = 0,
        var audioDownloads: List<DownloadStack>? = null,
        var vttDownloads: List<DownloadStack>? = null)
