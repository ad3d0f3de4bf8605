/*
 * Retrofit definition of the alerts call, which returns an RxJava Single of the response for one
 * web section minus the excluded ids.
 */
package org.dalririx.discover.data.service

import io.reactivex.rxjava3.core.Single
import app.remote.dto.AlertResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface AlertsService {
    @Headers("X-Dmstk-Accept-Version:alert.v1")
    @GET("/api/alerts")
    fun getAlerts(
        @Query("web_section") webSection: String,
        @Query("excluded_ids") excludedIds: String
    ): Single<AlertResponse?>?
}
