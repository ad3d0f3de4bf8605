/*
 * Saves, reads and deletes the open transaction recorded for an order id, returning Rx Completable
 * and Single results.
 */
package checkout.order

import app.purchase8.OpenTransaction
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

interface OpenTransactionDataSource {

    fun saveOpenTransaction(openTransaction: OpenTransaction): Completable

    fun getOpenTransaction(orderId: String): Single<OpenTransaction?>

    fun deleteOpenTransaction(orderId: String): Completable

}
