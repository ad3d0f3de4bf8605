package app.viewstate

/** A download failed while the downloads screen was shown: the screen tells its host that the list was refreshed. */
object DownloadErrorAction : ActionEvent()
