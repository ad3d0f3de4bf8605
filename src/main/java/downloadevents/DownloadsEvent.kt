package downloadevents

/** One-off events of the downloaded lessons screen. */
sealed interface DownloadsEvent

/** Downloads can't run now (no connection). */
object DownloadsUnavailable : DownloadsEvent

/** The device has no room for the download. */
object StorageFull : DownloadsEvent

/** The downloads are over and the screen closes. */
object DownloadsClosed : DownloadsEvent
