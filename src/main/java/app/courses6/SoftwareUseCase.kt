package app.courses6

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import apierror.ErrorMapper
import app.courses.api.ContentSource

/**
 * softwareRepository is public; errorParser stays private.
 */
class SoftwareUseCase(
    val softwareRepository: ContentSource,
    private val errorParser: ErrorMapper
) {
    /** Where results are delivered: the main thread. */
    val scheduler: Scheduler = AndroidSchedulers.mainThread()
    /** The repository under the name its callers read it by. */
    val repository: ContentSource get() = softwareRepository

}
