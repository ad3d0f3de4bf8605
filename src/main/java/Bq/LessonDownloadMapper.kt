/*
 * Maps any Outcome input to Single.just of the stored source outcome, whatever the input holds.
 */
package Bq

import common.Outcome
import org.dalririx.downloadmanager.data.entities.LessonDownload
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class LessonDownloadMapper<T, R>(
    val source: Outcome<LessonDownload>
) : Function<Any?, Any?> {

    override fun apply(input: Any?): Any? {
        input as Outcome<*>
        return Single.just(source)
    }
}
