/*
 * Retrofit POST that sends the given parameters to merge customers; the Single carries no response
 * data.
 */
package org.dalririx.valvonor.data.service

import valvonor.params.ValvoNorParamsRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface ValvoNorService {
    @POST("/api/v1/merge_customers")
    fun mergeCustomers(@Body params: ValvoNorParamsRequest?): Single<Unit>
}
