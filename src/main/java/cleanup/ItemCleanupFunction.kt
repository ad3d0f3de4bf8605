package cleanup

import app.session.reset.RemoveDownloadedLessons
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import org.dalririx.downloadmanager.data.entities.LessonDownload

/**
 * Removes one downloaded lesson and its files on logout. [kind] names this branch (7) of the
 * merged callback it stood in.
 */
class ItemCleanupFunction(private val cleaner: RemoveDownloadedLessons, kind: Int) :
    Function<LessonDownload, ObservableSource<Any>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(download: LessonDownload): ObservableSource<Any> =
        cleaner.repository.removeDownload(download.lessonId).toObservable() as ObservableSource<Any>
}
