package certificatestates

/** A certificate download in progress, with how far it has come ([progress], in percent). */
data class DownloadProgress(val progress: Int)
