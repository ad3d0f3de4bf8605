package download

import android.app.DownloadManager
import android.net.Uri
import app.course.mapper3.ResourceFileMapper
import app.courses4.GetResourceQuery
import app.download.ResourceDataSource
import app.downloads2.DownloadEnqueuer
import app.downloads2.DownloadStatusReader
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import download.state.DownloadManagerResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import mapping.mapSortedPagingData
import org.dalririx.courses_core.domain.entities.ResourceFile

/**
 * The course resource files: their secure urls come from GetResource, the files are fetched by
 * the Android DownloadManager, and the progress of each download is published on
 * [getResourceSource] while it runs.
 */
class DownloadRepository(
    private val apolloClient: ApolloClient,
    private val downloadEnqueuer: DownloadEnqueuer,
    private val statusReader: DownloadStatusReader,
    private val downloadManager: DownloadManager,
) : ResourceDataSource {

    private val progress = PublishSubject.create<DownloadManagerResult>()

    /** Where the lesson downloads are stored; a failed lesson download is stored there with its error state. */
    val cacheSource: app.download.LessonDownloadRepository by lazy { org.koin.core.context.GlobalContext.get().get() }

    /** A secure url expires, so it is always asked of the network. */
    override fun getResourceFile(id: Int): Single<ResourceFile> =
        apolloClient.mapSortedPagingData(FetchPolicy.NetworkOnly, GetResourceQuery(id), ResourceFileMapper)

    /** Removes the download and its file; gives the number of downloads removed. */
    override fun getResourceStream(resourceFileId: Long): Single<Int> =
        Single.fromCallable { downloadManager.remove(resourceFileId) }

    override fun getResourceSource(): Observable<DownloadManagerResult> = progress.hide()

    /** Enqueues the file at [key] under the name [baseUrl]; gives the download id, 0 when none was made. */
    override fun getResourceRequest(key: String, baseUrl: String): Single<Long> =
        Single.fromCallable { downloadEnqueuer.enqueueDownload(Uri.parse(key), baseUrl, emptyMap()) ?: 0L }

    /** Reads the download's status afresh and keeps publishing it until the download ends. */
    override fun deleteResource(resourceFileId: Long) {
        Schedulers.io().scheduleDirect { statusReader.poll(resourceFileId, progress) }
    }

    /** The size in bytes that the DownloadManager column [part] holds for download [fileId], 0 when unknown. */
    override fun getResourceSize(fileId: String, part: String): Single<Long> = Single.fromCallable {
        downloadManager.query(DownloadManager.Query().setFilterById(fileId.toLong()))?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getLong(cursor.getColumnIndexOrThrow(part)) else 0L
        } ?: 0L
    }
}
