package courses.data

import app.course.mapper3.CourseRepository2
import app.course.mapper3.WorkerIds
import datasource.CourseCacheSource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import java.util.UUID
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.CourseProgress
import org.dalririx.courses_core.domain.entities.CoursesPaginatedResponse
import org.dalririx.courses_core.domain.entities.MostRecentViewedVideo
import org.dalririx.courses_core.domain.entities.NewCourse
import org.dalririx.courses_core.domain.entities.NewCourses
import org.dalririx.courses_core.domain.entities.VideoItem

// The course data sources' calls under the names CoursesRepositoryImpl and its callbacks make them,
// and the Rx operators taking the shrunk callbacks, typed Function<Any, Any>, that return the next
// source.

/** On error, continues with the Single that [fallback] returns for the error. */
@Suppress("UNCHECKED_CAST")
internal fun <T : Any> Single<T>.onErrorResumeNext(fallback: Function<Any, Any>): Single<T> =
    onErrorResumeNext(Function<Throwable, SingleSource<out T>> { error -> fallback.apply(error) as SingleSource<T> })

/** Emits each element of the list that [mapper] makes of each value. */
@Suppress("UNCHECKED_CAST")
internal fun <T : Any> Observable<T>.flatMapIterable(mapper: Function<Any, Any>): Observable<Any> =
    flatMapIterable(Function<T, Iterable<Any>> { value -> mapper.apply(value) as Iterable<Any> })

/**
 * Continues each value with what [mapper] returns for it: the items of a Single or an Observable,
 * none for a Completable (only its completion or error counts), or the value itself.
 */
internal fun <T : Any> Observable<T>.flatMap(mapper: Function<Any, Any>): Observable<Any> =
    flatMap(Function<T, ObservableSource<Any>> { value -> asObservable(mapper.apply(value)) })

@Suppress("UNCHECKED_CAST")
private fun asObservable(result: Any): Observable<Any> = when (result) {
    is CompletableSource -> Completable.wrap(result).toObservable()
    is SingleSource<*> -> Single.wrap(result as SingleSource<Any>).toObservable()
    is ObservableSource<*> -> Observable.wrap(result as ObservableSource<Any>)
    else -> Observable.just(result)
}

@Suppress("UNCHECKED_CAST")
private fun <E> List<*>.castList(): List<E> = this as List<E>

// The device's course cache

/** The ids of the purchased courses kept on the device. */
internal fun CourseCacheSource.getPurchasedCourses(): Single<List<Int>> = fetchAllCourses()

/** The course with this numeric id and its content, as its full content was last answered. */
internal fun CourseCacheSource.getCourse(courseId: Int): Single<Course> = fetchCourseProgress(courseId)

/** The course the user visits, as its full content was last answered. */
internal fun CourseCacheSource.observeVisitedCourse(courseId: Int): Single<*> = fetchCourseProgress(courseId)

/** Stores the watched video item; answers [item] once stored. */
internal fun CourseCacheSource.saveVideo(item: VideoItem): Single<VideoItem> =
    fetchVideo(item).map { item }

/** The stored courses whose text matches [query]. */
internal fun CourseCacheSource.searchCourses(query: String): Single<List<Course>> =
    observeFilteredCourses(query, emptyList(), emptyList())

/** Stores the new courses list. */
internal fun CourseCacheSource.saveCourses(courses: List<NewCourse>): Completable =
    saveNewCourses(NewCourses(courses)).ignoreElement()

/** Stores [ids] as purchased course ids; answers the ids stored. */
internal fun CourseCacheSource.updateCourses(ids: List<Int>): Single<List<Int>> = fetchCoursesByIds(ids)

/** The stored courses with these ids; fails when one of them is not stored. */
internal fun CourseCacheSource.getCoursesByIds(courseIds: List<*>): Single<List<Course>> =
    Observable.fromIterable(courseIds.map { it.toString() }).concatMapSingle { getCourseById(it) }.toList()

/** The stored courses matching [query] within the given lists of ids. */
internal fun CourseCacheSource.fetchFilteredCourses(query: String, filters: List<*>, categoriesIds: List<*>): Single<*> =
    fetchFilteredCourses(query, filters.castList(), categoriesIds.castList())

/** The stored courses of the given categories and areas. */
internal fun CourseCacheSource.updateCourseStates(categoriesIds: List<*>, areaIds: List<*>): Single<*> =
    updateCourseStates(categoriesIds.castList(), areaIds.castList())

// The backend

/** Course [courseId] from the backend, with its full content. */
internal fun CourseRepository2.downloadCourse(courseId: Int): Single<Course> = getCourse(courseId)

/** The video of course [courseId] the user watched last: the most recent viewed video items query. */
internal fun CourseRepository2.getRecentVideo(courseId: Int): Single<MostRecentViewedVideo> =
    getCourseCategories(courseId).map { it as MostRecentViewedVideo }

/** The user's progress in course [courseId]: the course progress query. */
internal fun CourseRepository2.fetchCourseProgress(courseId: Int): Single<CourseProgress> =
    getCourseVideos(courseId).map { it as CourseProgress }

/** One page of the backend search within the given categories, areas and software. */
internal fun CourseRepository2.searchCourseFilters(
    query: String,
    categoriesIds: List<*>,
    areaIds: List<*>,
    softwareIds: List<*>,
    isExclude: Boolean,
    isIncludeFreeCourses: Boolean,
    showAreas: Boolean,
    pageNumber: Int
): Single<CoursesPaginatedResponse> = searchCourseFilters(
    query, categoriesIds.castList(), areaIds.castList(), softwareIds.castList(),
    isExclude, isIncludeFreeCourses, showAreas, pageNumber
).map { it as CoursesPaginatedResponse }

/** Page [page] of the backend search for [query] alone. */
internal fun CourseRepository2.getCourseSubtitles(page: Int, query: String): Single<CoursesPaginatedResponse> =
    getCourseLocale(page, query).map { it as CoursesPaginatedResponse }

/** The courses user [userId] teaches. */
internal fun CourseRepository2.getCourseLocale(userId: Int): Single<*> = observeVisitedCourse(userId)

/** The prices of the courses with these ids. */
internal fun CourseRepository2.saveCourses(courseIds: ArrayList<*>): Single<*> = saveCourses(ArrayList(courseIds.castList<Int?>()))

/** The fresh data of the courses with these ids, for the store of country [countryCode]. */
internal fun CourseRepository2.searchCourses(countryCode: String, courseIds: List<*>): Single<*> =
    searchCourses(countryCode, courseIds.castList<Int?>())

// Background work

/** Starts the work that updates the directory-hidden courses; gives its id. */
internal fun WorkerIds.startCoursesSync(): UUID = directoryHiddenWorkId

/** Starts the work that fetches the new courses; gives its id. */
internal fun WorkerIds.getNewCourses(): UUID = newCourses
