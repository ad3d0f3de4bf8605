/*
 * Builds one-line diagnostic strings for video playback from the list and destination keys, the
 * player settings and the position. The error form adds an error section in front of the page and
 * video sections that the info form produces. Empty languages and a null message show as N/A.
 */
package app.media.playback

import app.content3.Destination
import app.content3.ListDestination
import app.media.VideoPlayerSettings

class VideoPlayerReports {
    companion object {
        @JvmStatic
        fun buildErrorMessage(
            errorCode: Int,
            errorCodeName: String,
            errorMessage: String?,
            listDestination: ListDestination,
            destination: Destination,
            videoPlayerSettings: VideoPlayerSettings,
            currentPosition: Long
        ): String {
            val subtitles = videoPlayerSettings.subtitlesLanguage.ifEmpty { "N/A" }
            val audios = videoPlayerSettings.audioLanguage.ifEmpty { "N/A" }

            // Formats the speed with two decimals in the default locale, so 1.5 gives 1.50, though
            // some locales give 1,50.
            val speedSelector = String.format("%.2f", videoPlayerSettings.speedSelector)
            val duration = videoPlayerSettings.videoTotalDurationSec.toString()
            // Integer division truncates milliseconds to whole seconds, so 125900 gives 125.
            val currentPositionSec = (currentPosition / 1000L).toString()

            // With errorCodeName IO, code 7 and a null message, the string begins [ Error=IO(7) ::
            // errorMessage=N/A ][ page= and continues with the two keys joined by a slash.
            return "[ " +
                    "Error=$errorCodeName(${errorCode}) :: " +
                    "errorMessage=${errorMessage ?: "N/A"} " +
                    "][ " +
                    "page=${listDestination.key}/${destination.key} " +
                    "][ " +
                    "VideoInfo :: lessonId=${videoPlayerSettings.lessonId} || courseId=${videoPlayerSettings.courseId} || subtitles=$subtitles || audios=$audios || speedSelector=$speedSelector || currentPosition=$currentPositionSec || duration=$duration" +
                    " ]"
        }

        @JvmStatic
        fun buildInfoMessage(
            listDestination: ListDestination,
            destination: Destination,
            videoPlayerSettings: VideoPlayerSettings,
            currentPosition: Long
        ): String {
            val subtitles = videoPlayerSettings.subtitlesLanguage.ifEmpty { "N/A" }
            val audios = videoPlayerSettings.audioLanguage.ifEmpty { "N/A" }

            val speedSelector = String.format("%.2f", videoPlayerSettings.speedSelector)
            val duration = videoPlayerSettings.videoTotalDurationSec.toString()
            val currentPositionSec = (currentPosition / 1000L).toString()

            // Uses the same layout as the error message without its leading error section, so keep
            // both in step when fields change.
            return "[ " +
                    "page=${listDestination.key}/${destination.key} " +
                    "][ " +
                    "VideoInfo :: lessonId=${videoPlayerSettings.lessonId} || courseId=${videoPlayerSettings.courseId} || subtitles=$subtitles || audios=$audios || speedSelector=$speedSelector || currentPosition=$currentPositionSec || duration=$duration" +
                    " ]"
        }
    }
}
