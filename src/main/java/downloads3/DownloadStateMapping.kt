package downloads3

import org.dalririx.persistence.persistence.entities.StateEnum
import org.dalririx.progress.DownloadProgressView

object DownloadStateMapping {

    /**
     * The when has no else branch, so adding a StateEnum constant breaks compilation here.
     */
    val stateMapper = { state: StateEnum ->
        when (state) {
            StateEnum.Pending -> DownloadProgressView.State.PENDING
            StateEnum.Running -> DownloadProgressView.State.DOWNLOADING
            StateEnum.Completed -> DownloadProgressView.State.COMPLETED
            StateEnum.Error -> DownloadProgressView.State.ERROR
        }
    }

    /** [stateMapper] under the name the download lists call it by. */
    val toProgressState: (StateEnum) -> DownloadProgressView.State get() = stateMapper

    /** A stored download's state as the lesson row's download status, as the course content reads it. */
    operator fun invoke(state: StateEnum): DownloadProgressView.DownloadStatus = when (state) {
        StateEnum.Pending -> DownloadProgressView.DownloadStatus.PENDING
        StateEnum.Running -> DownloadProgressView.DownloadStatus.DOWNLOADING
        StateEnum.Completed -> DownloadProgressView.DownloadStatus.COMPLETED
        StateEnum.Error -> DownloadProgressView.DownloadStatus.ERROR
    }
}
