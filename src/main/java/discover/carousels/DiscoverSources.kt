package discover.carousels

import app.content3.Carousel
import app.courses.api.VisitedCourseRepository
import app.courses.datasource.CourseLocalSource
import app.courses.datasource.CourseRemoteSource
import app.home.carousel2.CoursesCarousel
import app.util.supplier.UserPlusRepository
import app.util3.ListLimiter
import discover2.Alert
import discover2.Banner
import discover2.NoAlert
import discover2.RecentCoursesAndActiveBanner
import discover2.VisitedCoursesInfo
import io.reactivex.rxjava3.core.Single
import org.dalririx.courses_core.domain.entities.Course

/*
 * The calls DiscoverCarouselsBuilder makes on the sources its use case holds, in the forms it
 * makes them.
 */

/** The user's Plus status; it fails when no one is signed in, which the builder reads as signed out. */
fun UserPlusRepository.isPlus(): Single<String> = userPlusStatus

/**
 * The alerts the backend has for a signed-in (true) or signed-out home, less the ones the user
 * dismissed, which the alerts source leaves out.
 */
fun CourseLocalSource.retrieveLastAlert(isSignedIn: Any): Single<List<Banner>> =
    observeCourses(isSignedIn == true).map { alerts -> (alerts as List<*>).filterIsInstance<Banner>() }

/** The alert to show: the first one left, or NoAlert. */
fun CourseLocalSource.filterDismissed(alerts: List<Banner>): Single<Alert> =
    Single.just(alerts.firstOrNull() ?: NoAlert)

/**
 * The recent courses and the active banner, from the network when refreshing and otherwise from
 * the bundled discover data; the category picks the page.
 */
fun CourseRemoteSource.getVisitedSource(category: Int, refresh: Boolean): Single<RecentCoursesAndActiveBanner> =
    fetchProgress(category, refresh).map { it as RecentCoursesAndActiveBanner }

/**
 * The recent courses with the ones the user visited first, most recent first; the others keep
 * their order after them.
 */
fun VisitedCourseRepository.sortByLastVisited(recent: RecentCoursesAndActiveBanner): RecentCoursesAndActiveBanner {
    val carousel = recent.carousel as? app.home.carousel2.RecentCoursesCarousel ?: return recent
    val courses = carousel.courses ?: return recent
    val visitedIds = getVisitedCourseIds().onErrorReturnItem(emptyList()).blockingGet()
    val sorted = courses.sortedBy { course -> visitedIds.indexOf(course.id).let { if (it < 0) Int.MAX_VALUE else it } }
    return recent.copy(carousel = carousel.copy(courses = sorted))
}

/** The course carousels with their courses sampled and shuffled; other carousels stay as they are. */
@Suppress("UNCHECKED_CAST")
fun ListLimiter.shuffle(carousels: List<Carousel>, visitedCoursesInfo: VisitedCoursesInfo): List<Carousel> =
    carousels.map { carousel ->
        val courses = (carousel as? CoursesCarousel)?.courses
        if (courses == null) carousel else carousel.withCourses(shuffleItems(courses) as List<Course>)
    }
