package downloads4

import io.reactivex.rxjava3.core.Single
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
}
