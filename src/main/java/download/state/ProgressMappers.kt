package download.state

object ProgressMappers {

    // Rounds the percentage down to a multiple of 5
    val percentageRounder: (DownloadManagerResult) -> DownloadManagerResult = { downloadResult ->
        val currentProgress = downloadResult.percentage
        val roundedProgress = currentProgress / 5
        downloadResult.copy(
            percentage = roundedProgress.toInt().toFloat().times(5)
        )
    }
}
