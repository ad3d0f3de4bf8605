/*
 * Exposes the remote software list as content, and a fetch error is replaced by an empty list
 * through ErrorFallbackMapper.
 */
package courses.data

import app.course.mapper3.SoftwareSource
import app.courses.api.ContentSource
import io.reactivex.rxjava3.core.Single

class RemoteDataSourceWrapper(
    private val remoteDataSource: SoftwareSource,
) : ContentSource {
    override val content: Single<*> get() {
        return remoteDataSource.fetchSoftware().onErrorResumeNext(
            ErrorFallbackMapper.ERROR_TO_EMPTY_ALT
        )
    }
}
