/*
 * Retrofit interface with two GET calls, each returning an RxJava Single: a pack price looked up
 * by product id, and the recommended course pack for a course id.
 */
package org.dalririx.courses_landing.main.data.service

import app.logging.LogIgnore
import app.packs.PackData
import app.packs.PriceData
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface PacksService {
    /**
     * Headers come from the caller on each call; the product id is sent as the filter[product][id]
     * query parameter.
     */
    @LogIgnore
    @GET("/api/course-packs/prices")
    fun getPackPrice(
        @HeaderMap params: Map<String, String>,
        @Query("filter[product][id]") productPlatformId: String,
    ): Single<PriceData>

    /**
     * The version header is fixed on the interface, so every call requests the briraVio.v1
     * format.
     */
    @Headers("X-Dmstk-Accept-Version:briraVio.v1")
    @GET("/api/courses/{course_id}/recommended-course-pack")
    fun getRecommendedBriraVio(
        @Path("course_id") courseId: Int,
        @Query("alsalor") alsalor: Boolean,
    ): Single<PackData>
}
