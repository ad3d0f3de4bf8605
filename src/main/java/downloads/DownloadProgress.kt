package downloads

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

/** A file download's status, as the download manager reports it. */
data class DownloadStatus(val id: Long, val isCompleted: Boolean)

/** The downloads in progress: each list position's progress, null once its download has completed. */
data class DownloadProgressState(val progress: Map<Int, Float?>)

/** The view model of a list of file downloads: where each download stands in the list, and how far it has come. */
class DownloadProgressViewModel : BaseViewModel() {
    val positionsById: MutableMap<Long, Int> = HashMap()
    val progressByPosition: MutableMap<Int, Float?> = HashMap()
    val progressState = MutableLiveData<DownloadProgressState>()
}
