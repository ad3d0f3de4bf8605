/*
 * Exposes the remote areas as the subscription value, and a fetch error becomes a successful empty
 * list through EMPTY_ON_ERROR.
 */
package courses.data

import app.course.mapper3.AreaSource
import app.courses.api.SubscriptionSource
import io.reactivex.rxjava3.core.Single

class RemoteCoursesRepository(
    private val remoteDataSource: AreaSource
) : SubscriptionSource {
    override val subscription: Single<*> get() {
        return remoteDataSource.fetchAreas().onErrorResumeNext(EmptyOrListMapper.EMPTY_ON_ERROR
        )
    }
}
