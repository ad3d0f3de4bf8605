/*
 * Retrofit endpoints for course data: one course by id, its paged prices, a filtered paged search,
 * and a user's unit completions. Each call returns an RxJava Single, so nothing is requested until
 * it is subscribed, and most of them pin an API version through a custom header.
 */
package org.dalririx.courses_core.data.service

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import app.course.api.CoursePricesPaginatedResponse
import app.course.api.CourseResponse
import api.CourseUnitCompletionsResponse
import app.course.api.SearchCoursesResponse
import app.logging.LogIgnore
import io.reactivex.rxjava3.core.Single

interface CourseService {

    @Headers("X-Dmstk-Accept-Version:course.v2")
    @GET("/api/courses/{id}")
    @LogIgnore
    fun getCourseById(
        @Path("id") courseId: String,
    ): Single<CourseResponse>

    /**
     * Prices are filtered by the course id, passed as the product id.
     */
    @Headers("X-Dmstk-Accept-Version:price.v1")
    @GET("/api/v3/courses/prices")
    fun getCoursePrices(
        @Query("filter[product][id]") courseId: String,
        @Query("page[number]") pageIndex: Int,
        @Query("page[size]") pageSize: Int,
    ): Single<CoursePricesPaginatedResponse>

    /**
     * Retrofit leaves a null query or null filter list out of the URL and sends each list element
     * as its own repeated parameter, while the three booleans are always sent.
     */
    @GET("/api/v3/courses")
    fun searchCoursesByFilter(
        @Query("q") query: String?,
        @Query("filter[categories][]") category: List<Int?>?,
        @Query("filter[area][]") area: List<Int?>?,
        @Query("filter[software][]") software: List<Int?>?,
        @Query("filter[basic]") isBasic: Boolean,
        @Query("filter[specialization]") isSpecialization: Boolean,
        @Query("filter[plus]") isPlus: Boolean,
        @Query("page[number]") pageIndex: Int,
        @Query("page[size]") pageSize: Int,
    ): Single<SearchCoursesResponse>

    @Headers("X-Dmstk-Accept-Version:courseUnitCompletion.v1")
    @GET("/api/course-unit-completions")
    @LogIgnore
    fun getCourseUnitCompletions(
        @Query("filter[user][id]") userId: String,
        @Query("page[size]") pageSize: Int,
    ): Single<CourseUnitCompletionsResponse>
}
