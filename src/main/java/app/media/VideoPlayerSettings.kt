/*
 * Holds one snapshot of a player's chosen audio, speed and subtitle settings along with course,
 * lesson and total duration in seconds. It is an immutable value with structural equality. equals
 * and hashCode both treat the speed through its bit pattern, so the two stay consistent with each
 * other.
 */
package app.media

public class VideoPlayerSettings(
    val courseId: String,
    val lessonId: String,
    val audioLanguage: String,
    val speedSelector: Float,
    val isAudioOriginal: Boolean,
    val subtitlesLanguage: String,
    val videoTotalDurationSec: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoPlayerSettings) return false

        if (courseId != other.courseId) return false
        if (lessonId != other.lessonId) return false
        if (audioLanguage != other.audioLanguage) return false
        // compareTo treats NaN as equal to NaN and 0.0f as different from -0.0f. Float.hashCode
        // follows the same bit-based rules, so equal settings always hash equally.
        if (speedSelector.compareTo(other.speedSelector) != 0) return false
        if (isAudioOriginal != other.isAudioOriginal) return false
        if (subtitlesLanguage != other.subtitlesLanguage) return false
        if (videoTotalDurationSec != other.videoTotalDurationSec) return false

        return true
    }

    override fun hashCode(): Int {
        var result = courseId.hashCode()
        result = 31 * result + lessonId.hashCode()
        result = 31 * result + audioLanguage.hashCode()
        result = 31 * result + speedSelector.hashCode()
        result = 31 * result + isAudioOriginal.hashCode()
        result = 31 * result + subtitlesLanguage.hashCode()
        // Int.hashCode is the value itself, so a duration of 120 adds exactly 120 after the
        // multiply.
        result = 31 * result + videoTotalDurationSec.hashCode()
        return result
    }

    override fun toString(): String {
        return "VideoPlayerSettings(courseId=$courseId, lessonId=$lessonId, audioLanguage=$audioLanguage, speedSelector=$speedSelector, isAudioOriginal=$isAudioOriginal, subtitlesLanguage=$subtitlesLanguage, videoTotalDurationSec=$videoTotalDurationSec)"
    }
}
