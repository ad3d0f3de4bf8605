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
     * The user's purchased courses: each stored purchase with its course, as MyCourses. They come
     * as one page, so later pages hold none; a failure arrives as an unsuccessful page.
     */
    fun loadMyCoursesPage(page: Int): Single<MyCourseResults> =
        billingRepository.getAllItems().flatMap { purchases ->
            val courseIds = if (page == 0) purchases.mapNotNull { it.itemId?.toIntOrNull() }.distinct() else emptyList()
            Observable.fromIterable(courseIds).concatMapSingle { coursesRepository.getCourse(it) }.toList()
                .map { courses -> CourseMapping.courseMapper(Pair(purchases, courses), false) }
        }.map { MyCourseResults(Result.Success(it)) }
            .onErrorReturn { MyCourseResults(Result.Failure(errorParser.mapException(it))) }

    /**
     * The first page of the user's purchased courses. Nothing is cached here, so every load reads
     * them afresh, whatever [forceRefresh] asks.
     */
    fun load(forceRefresh: Boolean): Single<MyCourseResults> = loadMyCoursesPage(0)

    /** Where the signed-in account is read, under the name the course list reads it by. */
    val accountRepository: UserRepository get() = userRepository
}
