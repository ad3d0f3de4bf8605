package downloads4

import Da.o_2
import za.q_2
import org.dalririx.downloadmanager.data.entities.LessonDownload

/**
 * Every method returns o_2 except observeDownloadState, which returns q_2. Element types are left
 * as star projections.
 */
interface LessonDownloadRepository {
    fun observeAllLessons(): o_2<*>
    fun observeLessonsByCourse(courseId: Int): o_2<*>
    fun observeLessonDownload(lesson: LessonDownload): o_2<*>
    fun observeVideoDownloadById(id: Int): o_2<*>
    fun observeAllCourses(): o_2<*>
    fun observeVideoDownloadStack(downloadId: Int): o_2<*>
    fun observeLessonIds(): o_2<*>
    fun observeCourseDownload(courseId: Int): o_2<*>
    fun observeDownloadState(id: Int): q_2<*>
}
