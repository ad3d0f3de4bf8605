package certificates

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import app.downloads2.DownloadStatusReader
import download.state.DownloadManagerResult
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

/**
 * Downloading a course certificate: the downloads themselves and the scheduler their results are delivered on (the
 * main thread, where the view models publish them; the work itself runs on io).
 */
class CertificateRepository(
    val repository: CertificateDownloads,
    val schedulers: Scheduler = AndroidSchedulers.mainThread()
)

/**
 * Course certificates downloaded by Android's DownloadManager into the public Downloads folder,
 * and the states of the one download followed.
 */
class CertificateDownloads(
    private val downloadManager: DownloadManager,
    private val statusReader: DownloadStatusReader
) {
    /** The certificate download whose states [listAsHashMap] reports, or null before the first. */
    @Volatile
    private var followedId: Long? = null

    /** Starts downloading [url] as [fileName]; emits the download's id. */
    fun download(url: String, fileName: String): Single<Long> = Single.fromCallable {
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        downloadManager.enqueue(request)
    }

    /** Stops following the previous certificate download and follows [downloadId] instead. */
    fun cancelDownLoad(downloadId: Long) {
        followedId = downloadId
    }

    /** The state of download [downloadId] now; a removed download reads as the default result. */
    fun startDownloadState(downloadId: Long): Single<DownloadManagerResult> =
        Single.fromCallable { statusReader.queryDownload(downloadId) }

    /** Once a second, the state of the followed download by its id (empty while none is followed). */
    fun listAsHashMap(): Observable<HashMap<Long, DownloadManagerResult>> =
        Observable.interval(0L, 1L, TimeUnit.SECONDS).map {
            val id = followedId
            if (id == null) hashMapOf() else hashMapOf(id to statusReader.queryDownload(id))
        }
}
