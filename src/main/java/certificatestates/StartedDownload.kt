package certificatestates

/** The certificate download [downloadId] has started. */
data class StartedDownload(val downloadId: Long)
