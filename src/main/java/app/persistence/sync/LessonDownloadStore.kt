package app.persistence.sync

import Da.a_2
import Da.k_2
import Da.m_2
import Da.s_2
import za.n_2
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

class LessonDownloadStore : ContentRepository<LessonDownloadRealm> {
    /**
     * Removal errors go through DownloadStatusMapper kind 0, which reports DeleteFailedException
     * as LessonDownloadNotFoundException.
     */
    override fun getById(id: String): za.b_2 {
        val loadSingle = findName(id)
        val loadCompletable: ra.b_2 = k_2(loadSingle, LessonDownloadCompletableFunction(this, 20))
        // Passes false to observeWithFlag, where OpenTransactionStore passes true.
        val removal = LessonDownloadRealm().observeWithFlag(ScreenEventHandler(id, 14), false)
        return loadCompletable.c(n_2(removal, DownloadStatusMapper(this, 0)))
    }

    override fun findName(id: String) =
        s_2(
            LessonDownloadRealm().observeChanges(ViewEventHandler(id, 14)),
            TypedDispatcher(this, 25)
        )

    override fun update(item: LessonDownloadRealm): a_2<*> {
        return item.observeFlagged(true)
    }

    override fun clearAll(): m_2<*> {
        return LessonDownloadRealm().observeRealm()
    }

    /**
     * Matches rows whose fieldName equals pageIndex exactly; pageIndex is a value, not an offset.
     */
    override fun loadPage(pageIndex: Int, fieldName: String): m_2<*> {
        return LessonDownloadRealm().rxQueryAll {
            equalTo(fieldName, pageIndex)
        }
    }
}
