package usecase

import app.content3.Result
import download.state.CancelDownloadFileResult
import download.state.DownloadManagerResult
import io.reactivex.rxjava3.functions.Function

/**
 * Whether certificate download [downloadId] was cancelled: the DownloadManager no longer knows it,
 * so its state query gives the default result, with no id.
 */
class CertificateByIdMapper(private val downloadId: Long) :
    Function<DownloadManagerResult, Result<CancelDownloadFileResult>> {
    override fun apply(result: DownloadManagerResult): Result<CancelDownloadFileResult> =
        Result.Success(CancelDownloadFileResult(downloadId, result.downloadId != downloadId))
}
