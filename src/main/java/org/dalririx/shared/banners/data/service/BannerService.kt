/*
 * Fetches the banners of one web section. The response stays untyped as Any, and the leading slash
 * resolves the path from the host root.
 */
package org.dalririx.shared.banners.data.service

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface BannerService {
    @Headers(value = [
        "X-Dmstk-Accept-Version:banner.v1"
    ])
    @GET(value = "/api/banners")
    fun getBanners(
        @Query(value = "web_section") section: String,
    ): Single<Any>
}
