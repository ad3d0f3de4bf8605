package app.download

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import download.state.DownloadManagerResult
import org.dalririx.courses_core.domain.entities.ResourceFile

/**
 * getResourceFile takes an Int id, while the stream and delete methods take a Long resource file
 * id.
 */
interface ResourceDataSource {
    fun getResourceFile(id: Int): Single<ResourceFile>
    fun getResourceStream(resourceFileId: Long): Single<*>
    fun getResourceSource(): Observable<*>

    fun getResourceRequest(key: String, baseUrl: String): Single<*>

    fun deleteResource(resourceFileId: Long)

    fun getResourceSize(fileId: String, part: String): Single<Long>

    // The names the resource screen and its view model call these members by.

    /** Progress results of the file downloads: [getResourceSource]. */
    fun observeDownloads(): Observable<DownloadManagerResult> = getResourceSource().cast(DownloadManagerResult::class.java)

    /** The file with its secure url: [getResourceFile]. */
    fun fetchFile(id: Int): Single<ResourceFile> = getResourceFile(id)

    /** The file with its secure url, to open it: [getResourceFile]. */
    fun getSecureFileUrl(id: Int): Single<ResourceFile> = getResourceFile(id)

    /** Follows a download that has just started from a clean state: [deleteResource]. */
    fun clearStatuses(downloadId: Long) = deleteResource(downloadId)

    /** Removes a download and its file: [getResourceStream]. */
    fun removeDownload(downloadId: Long): Single<Any> = getResourceStream(downloadId).cast(Any::class.java)

}
