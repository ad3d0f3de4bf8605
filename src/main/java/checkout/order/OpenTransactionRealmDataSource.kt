/*
 * Backs OpenTransactionDataSource with a TransactionRepository of OpenTransactionRealm entities,
 * converting between the domain and entity forms.
 */
package checkout.order

import app.purchase8.OpenTransaction
import org.dalririx.persistence.persistence.entities.OpenTransactionRealm
import io.reactivex.rxjava3.core.Completable
import data.TransactionRepository
import io.reactivex.rxjava3.core.Single

class OpenTransactionRealmDataSource(
        private val openTransactionDao: TransactionRepository<OpenTransactionRealm>
) : OpenTransactionDataSource {

    override fun saveOpenTransaction(openTransaction: OpenTransaction): Completable {
        // Completable.fromSingle waits for the save and discards its value, passing on only
        // completion or the error.
        return Completable.fromSingle(openTransactionDao.saveTransaction(OpenTransactionRealm(openTransaction.tierId, openTransaction.orderId)))
    }

    override fun deleteOpenTransaction(orderId: String): Completable {
        return openTransactionDao.lookupTask(orderId)
    }

    override fun getOpenTransaction(orderId: String): Single<OpenTransaction?> {
        return openTransactionDao.deleteById(orderId).map(OpenTransactionToDomainMapper)
    }

}
