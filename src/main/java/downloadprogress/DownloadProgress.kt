package downloadprogress

/** How far a download has come: [current] of [total], in the same unit (milliseconds of media downloaded). */
data class DownloadProgress(val current: Long, val total: Long)
