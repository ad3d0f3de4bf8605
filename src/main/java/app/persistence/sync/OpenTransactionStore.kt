/*
 * Gives TransactionRepository access to OpenTransactionRealm records by handing each call to a
 * Realm helper, together with an id-based handler or the record itself.
 */
package app.persistence.sync

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import app.dispatch2.ScreenActionHandler
import app.support.observeChanges
import app.support.observeFlagged
import app.support.observeWithFlag
import app.ui.bindings.UiEventHandler
import data.TransactionRepository
import org.dalririx.persistence.persistence.entities.OpenTransactionRealm

class OpenTransactionStore : TransactionRepository<OpenTransactionRealm> {
    /**
     * Completes without a value; callers learn only of success or an error.
     */
    override fun lookupTask(id: String): Completable =
        OpenTransactionRealm().observeWithFlag(
            ScreenActionHandler(id, 16),
            true
        )
    override fun saveTransaction(realmObject: OpenTransactionRealm): Single<OpenTransactionRealm> {
        return realmObject.observeFlagged(true)
    }

    /**
     * Emits one OpenTransactionRealm, picked by a UiEventHandler built from the id.
     */
    override fun deleteById(id: String): Single<OpenTransactionRealm> {
        return OpenTransactionRealm().observeChanges(
            UiEventHandler(id, 10)
        )
    }
}
