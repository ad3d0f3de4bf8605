/*
 * Declares the Retrofit calls that obtain OAuth tokens. All three POST to the same oauth/token
 * path, relative to the base URL, and return one OauthModel. They differ only in the credential
 * sent: a user body, an assertion with its provider, or a refresh token. The caller chooses the
 * grant type.
 */
package org.dalririx.session.services

import auth.OauthModel
import auth.OauthUser
import io.reactivex.rxjava3.core.Single
import app.logging.LogRequest
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthService {
    @LogRequest(tag = "DoAuth password")
    @POST("oauth/token")
    @Headers("Accept: application/json")
    fun doOauth(@Body user: OauthUser, @Query("grant_type") grantType: String): Single<OauthModel>

    @POST("oauth/token")
    @Headers("Accept: application/json")
    fun doOauthAccessToken(@Query("assertion") assertion: String,
                           @Query("provider") provider: String,
                           @Query("grant_type") grantType: String): Single<OauthModel>

    @POST("oauth/token")
    @Headers("Accept: application/json")
    fun doRefreshToken(@Query("refresh_token") refreshToken: String,
                       @Query("grant_type") grantType: String): Single<OauthModel>
}
