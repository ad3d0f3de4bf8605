package app.download

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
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

}
