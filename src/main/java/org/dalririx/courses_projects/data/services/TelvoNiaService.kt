/*
 * Declares the Retrofit calls for course projects. Each call returns an RxJava Single or
 * Completable, so it runs only when subscribed. Every request sends the same version header.
 */
package org.dalririx.courses_projects.data.services

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.logging.LogIgnore
import app.project.data.TelvoNiaDataResponse
import app.project.data.UserCurrentProjectDataResponse
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface TelvoNiaService {

    @Headers("X-Dmstk-Accept-Version:project.v2")
    @LogIgnore
    @GET("api/courses/{courseId}/projects")
    fun getTelvoNia(
        @Path("courseId") courseId: String,
        @Query("filter[id:not]") not: String,
        @Query("page[size]") size: Int,
        @Query("page[number]") page: Int,
        @Query("sort") sort: String
    ): Single<TelvoNiaDataResponse>

    @Headers("X-Dmstk-Accept-Version:project.v2")
    @LogIgnore
    @DELETE("/api/projects/{projectId}")
    fun deleteProject(
        @Path("projectId") projectId: String
    ): Completable

    @LogIgnore
    @Headers("X-Dmstk-Accept-Version:project.v2")
    @GET("api/users/current/projects")
    fun getUserCurrentProject(
        @Query("filter[course][id]") courseId: String,
        @Query("page[size]") size: Int,
        @Query("page[number]") page: Int
    ): Single<UserCurrentProjectDataResponse>
}
