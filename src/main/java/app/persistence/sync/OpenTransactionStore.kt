package app.persistence.sync

import Da.a_2
import Da.m_2
import za.c_2
import app.dispatch2.ScreenActionHandler
import app.support.observeChanges
import app.support.observeFlagged
import app.support.observeWithFlag
import app.ui.bindings.UiEventHandler
import data.TransactionRepository
import org.dalririx.persistence.persistence.entities.OpenTransactionRealm

class OpenTransactionStore : TransactionRepository<OpenTransactionRealm> {
    /**
     * Passes true to observeWithFlag, where LessonDownloadStore passes false.
     */
    override fun lookupTask(id: String): c_2 =
        OpenTransactionRealm().observeWithFlag(
            ScreenActionHandler(id, 16),
            true
        )
    /**
     * Saves with flag true, the same call LessonDownloadStore.update makes.
     */
    override fun saveTransaction(realmObject: OpenTransactionRealm): a_2<*> {
        return realmObject.observeFlagged(true)
    }

    /**
     * Result comes from observeChanges, matched through UiEventHandler for this id.
     */
    override fun deleteById(id: String): m_2<*> {
        return OpenTransactionRealm().observeChanges(
            UiEventHandler(id, 10)
        )
    }
}
