/*
 * Declares the Retrofit calls for the terms flow: one returns the current assets version as a raw
 * body, and the other returns the markdown terms for a given version and ISO language.
 */
package org.dalririx.termsandconditions.data.service

import io.reactivex.rxjava3.core.Single
import app.logging.LogIgnore
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path

interface TermsAndConditionsService {

    @LogIgnore
    @GET("/frontend-assets/current-version.txt")
    fun getCurrentVersion(): Single<ResponseBody>

    @LogIgnore
    @GET("/frontend-assets/{version}/markdown/{iso_language}/terms.md")
    fun getTermsAndConditions(
        @Path("version") version: String,
        @Path("iso_language") isoLanguage: String,
    ): Single<ResponseBody>
}
