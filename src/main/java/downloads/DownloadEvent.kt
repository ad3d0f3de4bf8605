package downloads

import app.lesson.download.DownloadLoadingState

/** The lesson download states under the names the course content's lesson deletion posts them by. */
object DownloadEvent {

    /** Work on the lesson downloads has started ([isLoading]) or ended. */
    @Suppress("FunctionName")
    fun Loading(isLoading: Boolean) = DownloadLoadingState(isLoading)
}
