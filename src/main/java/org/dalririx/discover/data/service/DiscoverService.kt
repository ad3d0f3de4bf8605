/*
 * Retrofit definition of the discover call, which fetches the carousel for one category, version
 * and set of sections as a Single.
 */
package org.dalririx.discover.data.service

import io.reactivex.rxjava3.core.Single
import app.remote.dto.DiscoverResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface DiscoverService {
    @GET("/api/v2/app_discover")
    fun getDiscoverCarousel(
        @Query("discover_version") discoverVersion: Int,
        @Query("category_id") categoryId: Int,
        @Query("sections") sections: String
    ): Single<DiscoverResponse>
}
