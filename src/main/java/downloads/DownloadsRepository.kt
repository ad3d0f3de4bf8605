package downloads

import io.reactivex.rxjava3.core.Completable
import org.dalririx.downloadmanager.data.entities.LessonDownload

/** The lessons downloaded to the device. */
interface DownloadsRepository {
    /** Deletes the lessons' files and records. */
    fun removeLessons(lessons: List<LessonDownload>): Completable
}
