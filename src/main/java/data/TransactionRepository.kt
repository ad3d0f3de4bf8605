package data

import Da.a_2
import Da.m_2
import org.dalririx.persistence.persistence.entities.OpenTransactionRealm
import za.c_2

/**
 * Saving needs a concrete OpenTransactionRealm, while lookup and delete take a String.
 */
interface TransactionRepository<T> {
    fun lookupTask(p: String): c_2<T>
    fun saveTransaction(p: OpenTransactionRealm): a_2<T>
    fun deleteById(p: String): m_2<T>
}
