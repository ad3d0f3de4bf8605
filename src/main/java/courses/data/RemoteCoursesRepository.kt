package courses.data

import app.course.mapper3.AreaSource
import app.courses.api.SubscriptionSource

class RemoteCoursesRepository(
    private val remoteDataSource: AreaSource
) : SubscriptionSource {
    /**
     * Pairs the area fetch with EMPTY_ON_ERROR, which replaces any input with an empty list.
     */
    override fun getSubscription(): Da.s_2<*> {
        return Da.s_2(
            remoteDataSource.fetchAreas(), EmptyOrListMapper.EMPTY_ON_ERROR
        )
    }
}
