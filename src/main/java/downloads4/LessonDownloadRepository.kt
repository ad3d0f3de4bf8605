package downloads4

import io.reactivex.rxjava3.core.Single
import org.dalririx.downloadmanager.data.entities.CourseDownload
import org.dalririx.downloadmanager.data.entities.LessonDownload

/**
 * Every method returns o_2 except observeDownloadState, which returns q_2. Element types are left
 * as star projections.
 */
interface LessonDownloadRepository {
    fun observeAllLessons(): Single<*>
    fun observeLessonsByCourse(courseId: Int): Single<*>
    fun observeLessonDownload(lesson: LessonDownload): Single<*>
    fun observeVideoDownloadById(id: Int): Single<*>
    fun observeAllCourses(): Single<*>
    fun observeVideoDownloadStack(downloadId: Int): Single<*>
    fun observeLessonIds(): Single<*>
    fun observeCourseDownload(courseId: Int): Single<*>
    fun observeDownloadState(id: Int): Single<*>

    // The queries under the names the download manager reads them by.

    /** Whether any lesson download is stored. */
    val isDownloading: Single<Boolean> get() = observeAllLessons().map { it as Boolean }

    /** Whether the download of [lessonId] is stored. */
    fun isLessonDownloaded(lessonId: Int): Single<Boolean> = observeLessonsByCourse(lessonId).map { it as Boolean }

    /** The stored download of [lessonId]; fails when there is none. */
    fun getLessonDownload(lessonId: Int): Single<LessonDownload> = observeVideoDownloadById(lessonId).map { it as LessonDownload }

    /** The stored lesson downloads of [courseId]. */
    fun getDownloadsForCourse(courseId: Int): Single<List<LessonDownload>> =
        observeCourseDownload(courseId).map { lessons -> (lessons as List<*>).map { it as LessonDownload } }

    /** Every stored lesson download. */
    val allDownloads: Single<List<LessonDownload>>
        get() = observeLessonIds().map { lessons -> (lessons as List<*>).map { it as LessonDownload } }

    /** Every stored download grouped by course: what clearing all downloads removes. */
    val clearAllDownloads: Single<List<CourseDownload>>
        get() = observeAllCourses().map { courses -> (courses as List<*>).map { it as CourseDownload } }

    /** Stores [lesson] (replacing its earlier record) and emits it as stored. */
    fun saveLesson(lesson: LessonDownload): Single<LessonDownload> = observeLessonDownload(lesson).map { it as LessonDownload }

    /** Drops the stored download of [lessonId]; emits true once it is gone. */
    fun removeLesson(lessonId: Int): Single<Boolean> = observeDownloadState(lessonId).map { it as Boolean }
}
