/*
 * Declares a Retrofit GET call that fetches the discover data for one category and discover
 * version as a single RxJava response.
 */
package org.dalririx.categories_landing.data.service

import io.reactivex.rxjava3.core.Single
import app.learning.CategoryResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface CategoryService {

    @GET("/api/v2/app_category_discover")
    fun getCategory(
      @Query("discover_version") discoverVersion: Int,
      @Query("category_id") categoryId: Int
    ): Single<CategoryResponse>

}
