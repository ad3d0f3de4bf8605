package certificatestates

/** No certificate download is in progress. */
object NoDownloadProgress
