/*
 * Retrofit endpoints for credit packs: one fetches pack prices with caller-supplied headers, the
 * other fetches the packs with a fixed version header, each returning a single response.
 */
package org.dalririx.payments.credits.data.services

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import app.logging.LogIgnore
import app.pricing.CreditPacksPricesResponse
import app.pricing.CreditPacksResponse
import io.reactivex.rxjava3.core.Single

interface CreditsPacksService {

    /**
     * Headers come from the caller on each request, unlike the fixed header on the pack list
     * below.
     */
    @LogIgnore
    @GET("/api/credit-packs/prices")
    fun getCreditPacksPrices(
        @HeaderMap
        headers: Map<String, String?>?
    ): Single<CreditPacksPricesResponse>

    /**
     * A fixed header requests the telvaDex.v1 response version.
     */
    @GET("/api/credit-packs")
    @Headers("X-Dmstk-Accept-Version:telvaDex.v1")
    fun getCreditPacks(): Single<CreditPacksResponse>

}
