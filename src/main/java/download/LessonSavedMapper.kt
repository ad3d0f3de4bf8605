package download

import io.reactivex.rxjava3.functions.Function
import org.dalririx.downloadmanager.data.entities.LessonDownload

/** A lesson saved as Completed: the completion check reports true. */
object LessonSavedMapper : Function<LessonDownload, Boolean> {

    override fun apply(lesson: LessonDownload): Boolean = true
}
