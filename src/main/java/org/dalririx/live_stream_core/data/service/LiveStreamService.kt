/*
 * Declares the Retrofit endpoints for live sessions: a paged list of sessions, one session, its
 * feedback questions and answers, PubNub credentials, and joining or leaving a session. Each call
 * returns an RxJava Single that emits one parsed response or an error. Every method carries
 * @Authenticated. All methods except the two user-live-session calls also pin an API version
 * through the X-Dmstk-Accept-Version header.
 */
package org.dalririx.live_stream_core.data.service

import io.reactivex.rxjava3.core.Single
import livestreammodels.FeedbackAnswerRequest
import livestreammodels.FeedbackQuestionsResponse
import livestreammodels.LeaveUserLiveSessionRequest
import livestreammodels.LiveSessionResponse
import livestreammodels.LiveSessionsResponse
import livestreammodels.PubNubCredentialsResponse
import livestreammodels.UserLiveSessionRequest
import network.Authenticated
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Stops Kotlin from writing wildcard types into the Java signatures that Retrofit reads by
 * reflection.
 */
@JvmSuppressWildcards
interface LiveStreamService {
    /**
     * Sort order, page size, page number and state filter are each sent as one query parameter,
     * and each parameter name holds brackets.
     */
    @Headers("X-Dmstk-Accept-Version:liveSession.v1")
    @Authenticated
    @GET("/api/live-sessions")
    fun getListLiveStreams(@Query("sort") sort: String,
                           @Query("page[size]") pageSize: Int,
                           @Query("page[number]") pageNumber: Int,
                           @Query("filter[state]") filters: String
    ): Single<LiveSessionsResponse>

    /**
     * The id type allows null, but Retrofit rejects a null path value when it builds the request.
     */
    @Headers("X-Dmstk-Accept-Version:liveSession.v1")
    @Authenticated
    @GET("/api/live-sessions/{id}")
    fun getLiveStream(
        @Path("id") id: String?,
    ): Single<LiveSessionResponse>

    @Headers("X-Dmstk-Accept-Version:liveFeedbackQuestion.v1")
    @Authenticated
    @GET("api/live-sessions/{id}/live-feedback-questions")
    fun getFeedbackQuestions(@Path("id") id: String?
    ):  Single<FeedbackQuestionsResponse>


    /**
     * The reply is typed as Any, so no response model is parsed for callers.
     */
    @Headers("X-Dmstk-Accept-Version:liveFeedbackAnswer.v1")
    @Authenticated
    @POST("/api/live-sessions/{id}/live-feedback-answers")
    fun createLiveFeedbackAnswers(
        @Path("id") id: String?,
        @Body request: FeedbackAnswerRequest
    ):  Single<Any>

    @Headers("X-Dmstk-Accept-Version:pubnub.v1")
    @Authenticated
    @GET("/api/credentials/pubnub")
    fun getPubNubCredentials(
    ): Single<PubNubCredentialsResponse>

    @Authenticated
    @POST("/api/live-sessions/{id}/user-live-sessions")
    fun createUserLiveSession(
        @Path("id") id: String?,
        @Body request: UserLiveSessionRequest
    ):  Single<Any>

    /**
     * Uses the same path as createUserLiveSession, but sends PATCH with a
     * LeaveUserLiveSessionRequest body instead of POST.
     */
    @Authenticated
    @PATCH("/api/live-sessions/{id}/user-live-sessions")
    fun leaveUserLiveSession(
        @Path("id") id: String?,
        @Body request: LeaveUserLiveSessionRequest
    ):  Single<Any>
}
