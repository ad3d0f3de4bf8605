package app.course.mapper3

import app.course.api.CourseResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import org.dalririx.courses_core.domain.entities.CategoryFilter
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.NewCourses
import org.dalririx.courses_core.domain.entities.VideoItem

/**
 * Course data access that mixes remote fetches, the local cache and persisted new-course data.
 */
interface CourseRepository {

    fun saveCourse(course: Course): Single<Course>

    fun saveCourses(courses: List<Course>): Single<List<Course>>

    fun fetchAllCourses(): Single<CoursesArrayResponse>

    fun fetchCoursesByIds(ids: List<Int>): Single<List<Course>>

    fun clearCourses(): Completable

    fun fetchCoursesByCategory(categoryId: Int): Single<CoursesArrayResponse>

    fun fetchCoursesBySearch(search: String): Single<CoursesArrayResponse>

    fun fetchCourseProgress(id: Int): Single<CourseResponse>

    fun updateCourseStates(purchasedCoursesIds: List<Int>, wishListCoursesIds: List<Int>): Single<List<Course>>

    fun updateCourses(courses: List<Course>): Single<List<Course>>

    /**
     * The id is a String here, while getCachedCourse takes an Int.
     */
    fun getCourseById(courseId: String): Single<Course>

    fun fetchNewCourses(): Single<NewCourses>

    fun getCachedCourse(courseId: Int): Single<Course>

    fun saveNewCourses(newCourses: NewCourses): Single<NewCourses>

    /**
     * Emits null when no new courses have been saved.
     */
    fun observeNewCourses(): Single<NewCourses?>

    fun deleteCourse(course: Course): Single<Any>

    fun deleteCourses(courses: List<Course>): Completable

    /**
     * Returns a Completable, so no courses are emitted.
     */
    fun observeCoursesByIds(ids: List<Int>): Completable

    fun fetchCachedCourse(): Completable

    fun fetchVideo(mediaVideo: VideoItem): Single<MediaVideoResponse>

    /**
     * Excluded filters are plain strings here, but CategoryFilter values in
     * observeFilteredCourses.
     */
    fun fetchFilteredCourses(query: String, excludedFilters: List<String>, excludedCategories: List<Int>): Single<List<Course>>

    fun observeFilteredCourses(query: String, excludedFilters: List<CategoryFilter>, excludedCategories: List<Int>): Single<List<Course>>

}
