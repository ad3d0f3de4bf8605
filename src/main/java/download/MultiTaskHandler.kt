package download

import io.reactivex.rxjava3.functions.Action
import org.dalririx.downloadmanager.data.entities.LessonDownload
import org.dalririx.persistence.persistence.entities.StateEnum

/**
 * The download manager's queue task (kind 0): the lessons in value that are still downloading go
 * back into the download store's queue under the download ids stored for them, so their progress
 * is followed again. target is the CourseDownloadManager.
 */
class MultiTaskHandler(val target: Any?, val kind: Int, val value: Any?) : Action {

    override fun run() {
        val manager = target as CourseDownloadManager
        val downloading = (value as List<*>).map { it as LessonDownload }.filter {
            it.state != StateEnum.Completed && it.videoDownloadStack != null
        }
        manager.lessonDownloadManager.saveQueue(ArrayList(downloading.map { manager.lessonStackOf(it) }))
    }
}
