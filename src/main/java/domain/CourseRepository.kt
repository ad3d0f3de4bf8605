package domain

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.UUID
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.CourseDescription
import org.dalririx.courses_core.domain.entities.CourseProgress
import org.dalririx.courses_core.domain.entities.CourseUnitsComplete
import org.dalririx.courses_core.domain.entities.CoursesPaginatedResponse
import org.dalririx.courses_core.domain.entities.MostRecentViewedVideo
import org.dalririx.courses_core.domain.entities.NewCourses
import org.dalririx.courses_core.domain.entities.UserTaskResponse
import org.dalririx.courses_core.domain.entities.VideoItem
import app.course4.CourseStatus
/**
 * The app's courses: searched and fetched from the backend, kept in the device's cache, and synced
 * in the background (see CoursesRepositoryImpl).
 */
interface CourseRepository {
    fun saveCourseOrder(courses: List<*>): Single<*>
    fun queryCourses(query: String?, filters: List<String>, pageSize: Int, page: Int, afterCursor: String, sort: String?): Single<CoursesPaginatedResponse>
    fun updateCourseStatus(courseId: Int, status: CourseStatus): Single<*>
    fun startCoursesSync(): UUID
    fun searchCourses(query: String, categoriesIds: List<*>, areaIds: List<*>, softwareIds: List<*>, auth: Boolean, addLimit: Boolean, mostRecent: Boolean, page: Int): Single<*>
    fun fetchCourse(courseId: Int, fromRemote: Boolean): Single<Course>
    fun getCourseDetail(courseId: Int): Single<Course>
    fun updateVideo(item: VideoItem): Single<VideoItem>
    fun getRecentVideo(courseId: Int): Single<MostRecentViewedVideo>
    fun getCachedNewCourses(): Single<NewCourses>
    fun fetchCourseProgress(courseId: Int): Single<CourseProgress>
    fun saveBatch(courses: ArrayList<*>): Single<*>
    fun fetchByTags(countryCode: String, tags: List<*>): Single<*>
    fun getCourseById(id: String): Single<Course>
    fun getNewCourses(): Single<NewCourses>
    fun clearCourses(): Completable
    fun fetchCoursesByCategory(categoryId: Int): Single<Int>
    fun saveNewCourses(newCourses: NewCourses): Single<Boolean>
    fun getUserTask(userId: Int): Single<UserTaskResponse>
    fun getCourseDescription(courseId: Int): Single<CourseDescription>
    fun getCachedCoursesPage(): Single<CoursesPaginatedResponse>
    fun syncCourses(query: String, filters: List<*>, categoriesIds: List<*>): Single<*>
    fun deleteCourse(id: String): Single<*>
    fun updateCourseTitle(courseId: Int, query: String): Single<*>
    fun syncNewCourses(): UUID
    fun fetchCourseCategories(userId: Int, withTeaching: Boolean): Single<Map<String, List<Course>>>
    fun getCoursesUnitsComplete(userId: String): Single<List<CourseUnitsComplete>>
    fun updateCachedCourse(courseId: Int): Single<*>
    fun cacheNewCourses(newCourses: NewCourses): Completable
    fun getCoursesPage(pageSize: Int): Single<List<Course>>
    fun updateCourseOrder(ids: List<Int>): Single<List<Int>>
    fun filterCourses(categoriesIds: List<*>, areaIds: List<*>, softwareIds: List<*>, auth: Boolean, addLimit: Boolean, mostRecent: Boolean, page: Int): Single<*>
    fun fetchCourseUpdates(): Single<*>
    fun getCoursesByIds(courses: List<*>): Single<*>
}
