/*
 * A Retrofit interface that fetches active experiments as an untyped Single, asking for version
 * experiment.v1 through a header.
 */
package org.dalririx.user.data.service

import retrofit2.http.GET
import retrofit2.http.Headers
import app.logging.LogIgnore
import io.reactivex.rxjava3.core.Single

interface ExperimentService {
    @GET("/api/experiments")
    @Headers("X-Dmstk-Accept-Version: experiment.v1")
    @LogIgnore
    fun getActiveExperiments(): Single<Any>
}
