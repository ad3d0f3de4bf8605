package app.lesson.download

/** Work on the lesson downloads has started ([isLoading]) or ended, as a lesson's deletion reports it. */
data class DownloadLoadingState(val isLoading: Boolean) : DownloadState()
