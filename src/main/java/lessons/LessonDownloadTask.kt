package lessons

import io.reactivex.rxjava3.core.Single
import org.dalririx.downloadmanager.data.entities.LessonDownload

/** A lesson's download, run when [execute] is subscribed to: it gives the lesson's download record. */
fun interface LessonDownloadTask {
    fun execute(): Single<LessonDownload>
}
