package usecase

import download.state.CancelDownloadFileResult
import download.state.DownloadManagerResult
import io.reactivex.rxjava3.functions.Function

/**
 * Whether certificate download [downloadId] was cancelled: the DownloadManager no longer knows it,
 * so its state query gives the default result, with no id.
 */
class CertificateByIdMapper(private val downloadId: Long) : Function<DownloadManagerResult, CancelDownloadFileResult> {
    override fun apply(result: DownloadManagerResult): CancelDownloadFileResult =
        CancelDownloadFileResult(downloadId, result.downloadId != downloadId)
}
