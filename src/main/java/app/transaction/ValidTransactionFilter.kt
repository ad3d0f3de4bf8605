/*
 * Reduces a saved PendingTransactionRealm to whether Realm's isValid still reports it as valid.
 */
package app.transaction

import org.dalririx.persistence.persistence.entities.PendingTransactionRealm
import io.reactivex.rxjava3.functions.Function

internal object ValidTransactionFilter : Function<PendingTransactionRealm, Boolean> {
    override fun apply(purchase: PendingTransactionRealm): Boolean {
        return purchase.isValid()
    }
}
