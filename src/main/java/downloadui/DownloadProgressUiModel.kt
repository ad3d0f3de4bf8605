package downloadui

/** A download's progress as shown: the time so far, the whole time and the percentage done. */
data class DownloadProgressUiModel(
    val currentDownloadTime: String,
    val totalDownloadTime: String,
    val currentDownloadPercentage: Int,
)
