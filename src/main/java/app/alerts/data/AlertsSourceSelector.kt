/*
 * Chooses between a network carousel source and a cached repository based on isRemote. Course
 * fetches load one carousel by type and pass the result through ResponseToResultMapper. Progress
 * fetches pick the section's recent-courses carousel remotely, or all cached carousels otherwise.
 */
package app.alerts.data

import io.reactivex.rxjava3.core.Single
import app.courses.datasource.CourseRemoteSource
import discover.DiscoverCarouselSource
import discover.DiscoverRepository
import discover2.CarouselType

class AlertsSourceSelector(
    private val remoteDataSource: DiscoverCarouselSource,
    private val cacheDataSource: DiscoverRepository,
) : CourseRemoteSource {

    override fun fetchCourses(isRemote: Boolean, page: Int, carouselType: CarouselType) =
        (if (isRemote) remoteDataSource.getDiscoverCarousel(page, carouselType) else cacheDataSource.getCarousel(
            carouselType
        )).flatMap(ResponseToResultMapper)

    override fun fetchProgress(sectionId: Int, isRemote: Boolean) =
        if (isRemote) remoteDataSource.getRecentCoursesCarousel(sectionId) else cacheDataSource.getDiscoverCarousels()
}
