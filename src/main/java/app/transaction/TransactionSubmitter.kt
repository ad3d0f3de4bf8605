/*
 * Contract for sending one payment transaction, answered by an Rx Single.
 */
package app.transaction

import app.purchase.PaymentTransaction
import io.reactivex.rxjava3.core.Single

interface TransactionSubmitter {
    fun submit(transaction: PaymentTransaction): Single<*>
}
