/*
 * Storage contract for lesson downloads: lookup by lesson ids, a status stream, a saved queue of
 * lesson stacks, single-lesson removal and an optional progress value.
 */
package app.downloads2

import io.reactivex.rxjava3.core.Observable
import download.state.LessonDownloadResult
import org.dalririx.downloadmanager.data.entities.LessonStack

interface DownloadStore {
    fun findLessons(lessonIds: List<Long>): List<LessonDownloadResult>
    fun getStatus(): Observable<*>
    fun updateStack(stack: LessonStack): LessonStack?
    fun removeLesson(lessonId: Long?)
    fun saveQueue(queueItem: ArrayList<LessonStack>)
    fun setProgress(progress: Int?)
    fun clearQueue()
}
