/*
 * A Consumer that ignores every LessonDownload; CourseDownloadManager uses it for the values of
 * its startup flow.
 */
package download

import org.dalririx.downloadmanager.data.entities.LessonDownload
import io.reactivex.rxjava3.functions.Consumer

object LessonDownloadConsumer : Consumer<LessonDownload> {

    override fun accept(lesson: LessonDownload) { /* NO-OP */ }
}
