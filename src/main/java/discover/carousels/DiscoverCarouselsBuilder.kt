/*
 * Turns the visited-courses info and a Plus flag into a stream of Discover models. Five
 * independent sources are built from the use case's repositories. Each is wrapped in an Optional
 * and starts with Optional.empty(), so combineLatest emits an all-placeholder Discover at once and
 * a new one whenever any source delivers. Errors in a source are replaced by fallback values, so
 * one failed request does not end the stream. The refreshing flag, fixed at construction, is
 * passed to every fetch.
 */
package discover.carousels

import app.content3.UnknownCarousel
import app.home.carousel2.CoursesCarousel
import app.util.supplier.AlwaysTrueMapper
import discover2.CarouselType
import discover2.Discover
import discover2.NoAlert
import discover2.RecentCoursesAndActiveBanner
import discover2.VisitedCoursesInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

class DiscoverCarouselsBuilder constructor(val useCase: DiscoverCarouselsUseCase, val refreshing: Boolean) : Function<Pair<VisitedCoursesInfo, Boolean>, Observable<Discover>> {

    override fun apply(discoverCompound: Pair<VisitedCoursesInfo, Boolean>): Observable<Discover> {
        with(useCase) {
            val index = DiscoverCarouselsUseCase.defaultIndex //This index is not used
            val (visitedCoursesInfo, isPlus) = discoverCompound

            // A failure while reading Plus status counts as non-Plus. Any error while retrieving
            // the last alert or filtering out dismissed ones gives NoAlert instead.
            val alert =
                getAlert.getUser.isPlus().map(AlwaysTrueMapper).onErrorReturnItem(false)
                    .flatMap { isPlusUser -> getAlert.alertsRepository.retrieveLastAlert(isPlusUser) }
                    .flatMap { lastAlert -> getAlert.alertsRepository.filterDismissed(lastAlert) }
                    .onErrorReturnItem(NoAlert)
                    .onErrorReturn { NoAlert }
                    .map(OptionalAlertMapper).toObservable().startWithItem(Optional.empty())

            val categoryProvider = visitedCoursesInfo.topCategoryVisited

            val refresh = refreshing

            // On error the source falls back to a value holding null and an UnknownCarousel.
            // Because the sort runs after the fallback, that value is also passed through
            // sortByLastVisited.
            val recentCoursesCarouselAndBanner =
                discoverRepository.getVisitedSource(categoryProvider, refresh)
                    .onErrorReturnItem(RecentCoursesAndActiveBanner(null, UnknownCarousel()))
                    .map { recentCoursesAndBanner -> visitedCoursesRepository.sortByLastVisited(recentCoursesAndBanner) }
                    .map(OptionalRecentCarouselMapper).toObservable().startWithItem(Optional.empty())

            val newInPlusCoursesCarousel = discoverRepository.fetchCourses(refresh, categoryProvider, CarouselType.CAROUSEL_NEW_IN_PLUS)
                .onErrorReturnItem(UnknownCarousel())
                .map(OptionalCarouselMapper).toObservable().startWithItem(Optional.empty())

            // These two keep CoursesCarousel.EMPTY on error and are not wrapped in an Optional or
            // given a start item on their own, because they are zipped first.
            val popularCoursesCarousel = discoverRepository.fetchCourses(refresh, categoryProvider, CarouselType.CAROUSEL_POPULAR_COURSES_BY_LANGUAGE)
                .onErrorReturn { CoursesCarousel.EMPTY }
            val recentCoursesByCategoryAndLanguageCarousel = discoverRepository.fetchCourses(refresh, categoryProvider, CarouselType.CAROUSEL_RECENT_COURSES_BY_CATEGORY_AND_LANGUAGE)
                .onErrorReturn { CoursesCarousel.EMPTY }

            // zip emits once both singles have succeeded, and their fallbacks make sure they do.
            // The pair then goes through listsShuffler.shuffle with the visited-courses info
            // before it is wrapped.
            val popularAndRecommendedCoursesCarousels =
                Single.zip(popularCoursesCarousel, recentCoursesByCategoryAndLanguageCarousel, CarouselPairCombiner())
                    .map { carousels -> listsShuffler.shuffle(carousels, visitedCoursesInfo) }
                    .map(OptionalListMapper).toObservable().startWithItem(Optional.empty())

            // The limiter runs before the error fallback, so a failed fetch and a failed cast in
            // the limiter both end as UnknownCarousel.
            val norvoNixCarousel = discoverRepository.fetchCourses(refresh, categoryProvider, CarouselType.FEATURED_PROJECTS)
                .map(CarouselItemsLimiter()).onErrorReturnItem(UnknownCarousel()).map(OptionalFeaturedMapper).toObservable().startWithItem(Optional.empty())

            // The order of the sources must match the order of CarouselsCombiner.apply's
            // parameters. combineLatest waits until every source has emitted, and startWithItem
            // makes that happen at subscription.
            return Observable.combineLatest(
                alert,
                recentCoursesCarouselAndBanner,
                newInPlusCoursesCarousel,
                popularAndRecommendedCoursesCarousels,
                norvoNixCarousel,
                CarouselsCombiner(isPlus))
        }
    }
}
