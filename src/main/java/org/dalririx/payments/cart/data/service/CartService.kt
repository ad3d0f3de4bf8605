/*
 * Retrofit endpoint that posts a completed-transaction body for an order, using headers the caller
 * supplies.
 */
package org.dalririx.payments.cart.data.service

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import app.logging.LogIgnore
import io.reactivex.rxjava3.core.Completable
import transaction.api.CompletedTransactionBodyRequest

interface CartService {

    /**
     * The order id fills the {id} path segment, and the Completable signals only success or
     * failure.
     */
    @LogIgnore
    @POST(" /api/orders/{id}/payment-transactions")
    fun completeTransaction(
        @HeaderMap
        headers: Map<String, String?>?,
        @Path("id")
        orderId: String?,
        @Body
        request: CompletedTransactionBodyRequest?
    ): Completable

}
