/*
 * Declares the course data operations as RxJava streams: saving, fetching, searching, filtering,
 * deleting and caching courses, plus new-course lists and video lookup. A Single emits one value
 * or an error; a Completable only completes or fails.
 */
package app.course.mapper3

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import org.dalririx.courses_core.domain.entities.CategoryFilter
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.NewCourse
import org.dalririx.courses_core.domain.entities.NewCourses
import org.dalririx.courses_core.domain.entities.CoursesPaginatedResponse
import org.dalririx.courses_core.domain.entities.VideoItem

interface CourseRepository {

    fun saveCourse(course: Course): Single<Course>

    fun saveCourses(listIdsHiddenCourses: List<Int>): Single<Boolean>

    /**
     * Emits course ids, not Course objects.
     */
    fun fetchAllCourses(): Single<List<Int>>

    /**
     * Also emits ids rather than Course objects.
     */
    fun fetchCoursesByIds(ids: List<Int>): Single<List<Int>>

    fun clearCourses(): Completable

    /**
     * Emits a single Int for the category, not a list.
     */
    fun fetchCoursesByCategory(categoryId: Int): Single<Int>

    fun fetchCoursesBySearch(search: String): Single<List<Course>>

    fun fetchCourseProgress(id: Int): Single<Course>

    fun updateCourseStates(purchasedCoursesIds: List<Int>, wishListCoursesIds: List<Int>): Single<List<Course>>

    fun updateCourses(courses: List<Course>): Single<List<Course>>

    /**
     * Takes the id as a String, while getCachedCourse and loadCourseAsync take an Int.
     */
    fun getCourseById(courseId: String): Single<Course>

    fun fetchNewCourses(): Single<CoursesPaginatedResponse>

    fun getCachedCourse(courseId: Int): Single<Course>

    /**
     * The set saved here is what observeNewCourses reads back.
     */
    fun saveNewCourses(newCourses: NewCourses): Single<Boolean>

    /**
     * The new courses saved last.
     */
    fun observeNewCourses(): Single<NewCourses>

    /**
     * The emitted value is typed Any, so callers can rely only on success or error.
     */
    fun deleteCourse(course: Course): Single<Any>

    fun deleteCourses(courses: List<Course>): Completable

    /**
     * Returns a Completable, so callers get completion or an error, not the courses.
     */
    fun observeCoursesByIds(courses: List<NewCourse>): Completable

    fun fetchCachedCourse(): Completable

    /**
     * Maps a VideoItem to a MediaVideoResponse as one asynchronous result.
     */
    fun fetchVideo(mediaVideo: VideoItem): Single<MediaVideoResponse>

    /**
     * Category and area ids here, but CategoryFilter values in
     * observeFilteredCourses.
     */
    fun fetchFilteredCourses(query: String, categoriesIds: List<Int>, areaIds: List<Int>): Single<List<Course>>

    fun observeFilteredCourses(query: String, excludedFilters: List<CategoryFilter>, excludedCategories: List<Int>): Single<List<Course>>

    /** Replaces the stored purchased course ids with [selvoLiaIds]; emits the ids stored. */
    fun replacePurchasedCourses(selvoLiaIds: List<Int>): Single<List<Int>>

    /** The stored course [id], read when the Single is subscribed to. */
    fun loadCourseAsync(id: Int): Single<Course>

}
