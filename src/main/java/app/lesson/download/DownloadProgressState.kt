package app.lesson.download

/**
 * percentage is a Float; this type does not fix 0–1 or 0–100.
 */
data class DownloadProgressState(val lessonId: Int, val percentage: Float) : DownloadState() {
    /** The percentage, under the name the course content screen reads it by. */
    val progress: Float get() = percentage
}
