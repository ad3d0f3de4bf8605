/*
 * A Retrofit interface for the user API in which each call returns an RxJava Single and pins a
 * response version through a header. It loads the current user or any user by id, pages through
 * gifts and posts to create a JWT.
 */
package org.dalririx.user.data.service

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import app.logging.LogIgnore
import io.reactivex.rxjava3.core.Single
import user.gift.UserGiftResponse
import user.gift.UserResponse
import retrofit2.http.POST

interface UserService {
    @GET("/api/users/current")
    @Headers("X-Dmstk-Accept-Version:user.v1")
    fun currentUser(@Header("Force-refresh") forceRefresh: String): Single<UserResponse>

    @Headers("X-Dmstk-Accept-Version:jwt.v1")
    @POST("/api/users/{user_id}/jwt")
    @LogIgnore
    fun generateJWT(@Path("user_id") userId: String): Single<Any>

    @GET("/api/users/current/user-gifts")
    @Headers("X-Dmstk-Accept-Version:userGift.v1")
    @LogIgnore
    fun getUserGifts(
        @Query("filter[state]") state: String?,
        @Query("filter[origin]") origin: String,
        @Query("page[number]") number: String,
        @Query("page[size]") size: String
    ): Single<UserGiftResponse>

    @GET("/api/users/{user_id}")
    @Headers("X-Dmstk-Accept-Version:user.v1")
    @LogIgnore
    fun getUserById(@Path("user_id") id: String): Single<UserResponse>
}
