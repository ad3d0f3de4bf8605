package download

import org.dalririx.downloadmanager.data.entities.LessonDownload

object LessonDownloadConsumer : ua.e_2<LessonDownload> {

    /**
     * Success handler for the subscription started in CourseDownloadManager's init. Emitted
     * lessons are ignored.
     */
    override fun b(lesson: LessonDownload) { /* NO-OP */ }
}
