/*
 * Exposes LessonDownloadRealm records through ContentRepository as Rx streams built on Realm
 * helpers. getById chains three steps in order: a lookup through findName, a step run on the
 * loaded record, and a final flagged step whose DeleteFailedException is reported as
 * LessonDownloadNotFoundException.
 */
package app.persistence.sync

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import app.dispatch2.ScreenEventHandler
import app.crypto.dispatch.TypedDispatcher
import app.functions.LessonDownloadCompletableFunction
import app.support.observeChanges
import app.support.observeFlagged
import app.support.observeRealm
import app.support.observeWithFlag
import app.support.rxQueryAll
import app.ui.handlers.ViewEventHandler
import data.ContentRepository
import org.dalririx.persistence.persistence.entities.LessonDownloadRealm

@Suppress("UNCHECKED_CAST")
class LessonDownloadStore : ContentRepository<LessonDownloadRealm> {
    override fun getById(id: String): Completable {
        val loadSingle = findName(id)
        // flatMapCompletable runs only after findName emits, so a lookup that still fails skips
        // both later steps.
        val loadCompletable: Completable = loadSingle.flatMapCompletable(LessonDownloadCompletableFunction(this, 20))
        val removal = LessonDownloadRealm().observeWithFlag(ScreenEventHandler(id, 14), false)
        // andThen subscribes to the last step only after loadCompletable completes; the error
        // mapping covers only that last step.
        return loadCompletable.andThen(removal.onErrorResumeNext(DownloadStatusMapper(this, 0) as Function<Throwable, Completable>))
    }

    override fun findName(id: String) =
        LessonDownloadRealm().observeChanges(ViewEventHandler(id, 14)).onErrorResumeNext(
            TypedDispatcher(this, 25)
        )

    override fun update(item: LessonDownloadRealm): Single<*> {
        return item.observeFlagged(true)
    }

    override fun clearAll(): Single<List<LessonDownloadRealm>> {
        return LessonDownloadRealm().observeRealm()
    }

    /**
     * Selects the rows whose fieldName column equals pageIndex; no paging or size limit is
     * applied.
     */
    override fun loadPage(pageIndex: Int, fieldName: String): Single<List<LessonDownloadRealm>> {
        return LessonDownloadRealm().rxQueryAll {
            equalTo(fieldName, pageIndex)
        }
    }
}
