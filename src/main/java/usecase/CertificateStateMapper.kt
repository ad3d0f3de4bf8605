package usecase

import download.state.DownloadManagerResult
import io.reactivex.rxjava3.functions.Function

/** The state of the followed certificate download, or the idle default while none is followed. */
object CertificateStateMapper : Function<HashMap<Long, DownloadManagerResult>, DownloadManagerResult> {
    override fun apply(states: HashMap<Long, DownloadManagerResult>): DownloadManagerResult =
        states.values.firstOrNull() ?: DownloadManagerResult()
}
