package certificatestates

/** The certificate download [downloadId] has ended, finished or cancelled. */
data class CompletedDownload(val downloadId: Long)
