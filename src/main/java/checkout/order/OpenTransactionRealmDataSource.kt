package checkout.order

import app.purchase8.OpenTransaction
import org.dalririx.persistence.persistence.entities.OpenTransactionRealm
import za.h_2
import data.TransactionRepository
import Da.o_2
import ra.b_2

class OpenTransactionRealmDataSource(
        private val openTransactionDao: TransactionRepository<OpenTransactionRealm>
) : OpenTransactionDataSource {

    override fun saveOpenTransaction(openTransaction: OpenTransaction): h_2<*> {
        // Only tierId and orderId are stored in the OpenTransactionRealm entity.
        return h_2(openTransactionDao.saveTransaction(OpenTransactionRealm(openTransaction.tierId, openTransaction.orderId)))
    }

    override fun deleteOpenTransaction(orderId: String): b_2 {
        return openTransactionDao.lookupTask(orderId)
    }

    override fun getOpenTransaction(orderId: String): o_2<OpenTransaction?> {
        // Stored entities are turned into domain objects by OpenTransactionToDomainMapper.
        return openTransactionDao.deleteById(orderId).f(OpenTransactionToDomainMapper)
    }

}
