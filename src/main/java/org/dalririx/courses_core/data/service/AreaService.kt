/*
 * Retrofit call fetching all areas once, pinned to the area.v1 version header.
 */
package org.dalririx.courses_core.data.service

import retrofit2.http.GET
import retrofit2.http.Headers
import app.course.api.AreaResponse
import io.reactivex.rxjava3.core.Single

interface AreaService {
    @Headers("X-Dmstk-Accept-Version:area.v1")
    @GET("/api/areas")
    fun getAreas(): Single<AreaResponse>
}
