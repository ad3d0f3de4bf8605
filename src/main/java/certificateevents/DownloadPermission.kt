package certificateevents

/** The certificate of [courseId] is to be downloaded once the storage permission is settled. */
data class DownloadPermission(val courseId: Int, val categoryId: Int, val certificateUrl: String)
