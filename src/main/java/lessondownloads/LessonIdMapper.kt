package lessondownloads

import io.reactivex.rxjava3.functions.Function
import org.dalririx.downloadmanager.data.entities.LessonDownload

/** The lesson ids of a course's downloads, in their order. */
object LessonIdMapper : Function<List<LessonDownload>, Iterable<Int>> {
    override fun apply(downloads: List<LessonDownload>): Iterable<Int> = downloads.map { it.lessonId }
}
