/*
 * Retrofit endpoint that posts a ZendeskParamsRequest body to the tickets path and returns a
 * Single response.
 */
package org.dalririx.zendesk.data.service

import retrofit2.http.Body
import retrofit2.http.POST
import support.ticket.ZendeskParamsRequest
import io.reactivex.rxjava3.core.Single

interface ZendeskService
{
    @POST("/api/v2/tickets.json")
    fun sendTicket(@Body request: ZendeskParamsRequest): Single<Any>
}
