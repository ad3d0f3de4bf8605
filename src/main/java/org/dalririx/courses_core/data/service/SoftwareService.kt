/*
 * Retrofit call fetching the whole software list once, pinned to the software.v1 version header.
 */
package org.dalririx.courses_core.data.service

import retrofit2.http.GET
import retrofit2.http.Headers
import app.course.api.SoftwareResponse
import io.reactivex.rxjava3.core.Single

interface SoftwareService {
    @Headers("X-Dmstk-Accept-Version:software.v1")
    @GET("/api/software")
    fun getSoftware(): Single<SoftwareResponse>
}
