package app.transaction

import org.dalririx.persistence.persistence.entities.PendingTransactionRealm
import ua.i_2

/**
 * Keeps only records whose isValid is true; stateless, so shared as one object.
 */
internal object ValidTransactionFilter : i_2<PendingTransactionRealm, Boolean> {
    override fun apply(purchase: PendingTransactionRealm): Boolean {
        return purchase.isValid
    }
}
