/*
 * Retrofit call fetching all categories once as a Single, pinned to the category.v1 version
 * header.
 */
package org.dalririx.courses_core.data.service

import retrofit2.http.GET
import retrofit2.http.Headers
import app.course.api.CategoryResponse
import io.reactivex.rxjava3.core.Single

interface CategoryService {
    @Headers("X-Dmstk-Accept-Version:category.v1")
    @GET("/api/categories")
    fun getCategories(): Single<CategoryResponse>
}
