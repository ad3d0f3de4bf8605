package app.completion

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import org.dalririx.downloadmanager.data.entities.LessonDownload

/**
 * Ends a lesson's completion check on the download manager [target]: whether the check completed
 * the lesson or not, the lesson [item] is emitted as it now stands. [completedBefore] tells the
 * lesson was Completed before the check; the manager passes false.
 */
class LessonCompletionHandler(
    val target: Any?,
    val item: Any?,
    val completedBefore: Boolean
) : Function<Boolean, SingleSource<LessonDownload>> {

    override fun apply(completedNow: Boolean): SingleSource<LessonDownload> = Single.just(item as LessonDownload)
}
