package app.downloads2

import Ca.h_2
import download.state.LessonDownloadResult
import org.dalririx.downloadmanager.data.entities.LessonStack

interface DownloadStore {
    fun findLessons(lessonIds: List<Long>): List<LessonDownloadResult>
    fun getStatus(): h_2
    fun updateStack(stack: LessonStack): LessonStack
    /**
     * lessonId here and progress in setProgress are nullable, so implementations must accept null.
     */
    fun removeLesson(lessonId: Long?)
    fun saveQueue(queueItem: ArrayList<LessonDownloadResult>)
    fun setProgress(progress: Int?)
    fun clearQueue()
}
