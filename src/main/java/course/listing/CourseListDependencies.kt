package course.listing

import apierror.ErrorMapper
import app.content3.Result
import app.courses.mapping.CourseMapping
import app.downloads.viewmodel.MyCourseResults
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.courses.api.CourseRepository
import data.repository.SavedItemsRepository
import domain.user.UserRepository
import rx.applySchedulers

/**
 * Bundles the repositories and error mapper that course listing needs.
 */
class CourseListDependencies(
    val coursesRepository: CourseRepository,
    val errorParser: ErrorMapper,
    val billingRepository: SavedItemsRepository,
    val userRepository: UserRepository
) {

    /**
     * The user's purchased courses (the signed-in user's purchased course ids), each with its course and its
     * stored purchase, as MyCourses. They come as one page, so later pages hold none; a failure arrives as an
     * unsuccessful page. It is delivered on the main thread.
     */
    fun loadMyCoursesPage(page: Int): Single<MyCourseResults> =
        Single.zip(billingRepository.getAllItems(), userRepository.getUser()) { purchases, user -> purchases to user.purchasedCoursesIds }.flatMap { (purchases, purchasedIds) ->
            val courseIds = if (page == 0) purchasedIds.mapNotNull { it.toIntOrNull() }.distinct() else emptyList()
            Observable.fromIterable(courseIds).concatMapSingle { coursesRepository.getCourse(it) }.toList()
                .map { courses -> CourseMapping.courseMapper(Pair(purchases, courses), false) }
        }.map { MyCourseResults(Result.Success(it)) }
            .onErrorReturn { MyCourseResults(Result.Failure(errorParser.mapException(it))) }
            .applySchedulers()

    /**
     * The first page of the user's purchased courses. Nothing is cached here, so every load reads
     * them afresh, whatever [forceRefresh] asks.
     */
    fun load(forceRefresh: Boolean): Single<MyCourseResults> = loadMyCoursesPage(0)

    /** Where the signed-in account is read, under the name the course list reads it by. */
    val accountRepository: UserRepository get() = userRepository
}
