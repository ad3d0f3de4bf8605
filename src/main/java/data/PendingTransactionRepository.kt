package data

import Da.a_2
import Da.m_2
import org.dalririx.persistence.persistence.entities.PendingTransactionRealm
import za.n_2

/**
 * Saving needs a PendingTransactionRealm; there are two String-keyed removals plus clearPending,
 * which takes no key.
 */
interface PendingTransactionRepository<T> {
    fun findPending(p: String): n_2<T>
    fun removeById(p: String): m_2<T>
    fun removeByKey(p: String): m_2<T>
    fun savePending(p: PendingTransactionRealm): a_2<T>
    fun clearPending(): m_2<T>
    fun queryPending(list: List<T>): n_2<T>
}
