package org.dalririx.blog.presentation.views

import app.blog.ViewStateBase
import app.blog.ViewStateDefaults
import app.content3.Result
import app.courses.api.CourseRepository
import app.courses6.CoursePurchaseDependencies
import app.course4.TrackingSource
import app.storage4.CountryCurrencyStore
import app.tracking10.LessonTracker
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleTransformer
import mediaroute.VolumeControl
import org.dalririx.courses_core.domain.entities.Course

/*
 * The course calls of the blog post screen: the courses a post names, read by id, merged with their live details
 * in the stored country and turned into a result the screen's view model shows.
 */

/** The courses with [ids] as the repository holds them; [mapCourses] reads them out of its result. */
@Suppress("UNCHECKED_CAST")
fun CourseRepository.getCourses(ids: List<Int>): Single<Any> = observeCoursesByIds(ids) as Single<Any>

/** The courses in a result of [getCourses], in its order; entries that are no course are left out. */
fun CoursePurchaseDependencies.mapCourses(result: Any): List<Course> =
    (result as? List<*>).orEmpty().filterIsInstance<Course>()

/** Where the course details read their prices' country from: the stored country and currency. */
val CoursePurchaseDependencies.configProvider: CountryCurrencyStore
    get() = currencyStorage

/** The stored country, the one the course details are priced in. */
fun CountryCurrencyStore.get(): String = getCountry()

/**
 * The live details of the courses with [ids] (highlight, sales, votes, state, tiers), fetched afresh and keyed by
 * course id; the repository prices them in the stored country, which [countryCode] names.
 */
@Suppress("UNUSED_PARAMETER")
fun CourseRepository.getCourseDetails(countryCode: String, ids: List<Int>): Single<Map<Int, Course>> =
    Observable.fromIterable(ids)
        .concatMapSingle { fetchCourse(it, true) }
        .toMap { it.id }
        .map { it.toMap() }

/** Wraps the merged courses in a result: the courses on success, the mapped error on failure. */
val CoursePurchaseDependencies.transformer: SingleTransformer<List<Course>, Result<Any?>>
    get() = SingleTransformer { upstream ->
        upstream
            .map<Result<Any?>> { Result.Success(it) }
            .onErrorReturn { Result.Failure(errorParser.mapException(it)) }
    }

/** A course of the post was opened: tracked as a course click. */
fun LessonTracker.track(courseId: String, source: TrackingSource?, listId: Int?): Single<Unit> =
    loadCourse(courseId, source, listId)

/** Follows an event of the blog screen's view model: the plain default event leaves the screen. */
fun VolumeControl.navigate(event: ViewStateBase) {
    if (event === ViewStateDefaults) goBack()
}
