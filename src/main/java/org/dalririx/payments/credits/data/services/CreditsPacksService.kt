package org.dalririx.payments.credits.data.services

import Iu.f_2
import Iu.j
import Iu.k_2
import app.logging.LogIgnore
import app.pricing.CreditPacksPricesResponse
import app.pricing.CreditPacksResponse
import ra.o_2

interface CreditsPacksService {

    /**
     * Kept out of logs, and takes its headers per call.
     */
    @LogIgnore
    @f_2("/api/credit-packs/prices")
    fun getCreditPacksPrices(
        @j
        headers: Map<String, String?>?
    ): o_2<CreditPacksPricesResponse>

    /**
     * A fixed header requests the telvaDex.v1 response version.
     */
    @f_2("/api/credit-packs")
    @k_2("X-Dmstk-Accept-Version:telvaDex.v1")
    fun getCreditPacks(): o_2<CreditPacksResponse>

}
