package org.dalririx.payments.cart.data.service

import Iu.a_2
import Iu.j
import Iu.o_2
import Iu.s_2
import app.logging.LogIgnore
import ra.b_2
import transaction.api.CompletedTransactionBodyRequest

interface CartService {

    /**
     * Kept out of logs. Headers are given per call, and {id} comes from orderId.
     */
    @LogIgnore
    @o_2(" /api/orders/{id}/payment-transactions")
    fun completeTransaction(
        @j
        headers: Map<String, String?>?,
        @s_2("id")
        orderId: String?,
        @a_2
        request: CompletedTransactionBodyRequest?
    ): b_2

}
