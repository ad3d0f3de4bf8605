/*
 * Declares the Retrofit calls for a user's plan subscriptions. One reads them filtered by state,
 * one reads plan prices filtered by plan type, and one patches a single subscription with a change
 * request. Each path starts with a slash, so it resolves from the host root, and each call sends
 * its own version header.
 */
package org.dalririx.shared.plus_subscription.data.service

import io.reactivex.rxjava3.core.Single
import app.logging.LogIgnore
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import app.subscription2.ChangePlanSubscriptionRequest
import app.subscription2.PlanSubscriptionDataResponse
import app.subscription2.PlanSubscriptionsResponse
import app.subscription2.PlansPriceResponse

interface SubscriptionsService {
    @LogIgnore
    @Headers("X-Dmstk-Accept-Version: planSubscription.v2")
    @GET("/api/users/{id}/plan-subscriptions")
    fun getUserPlanSubscription(
        @Path("id") userPublicId: String?,
        @Query("filter[state]") status: String
    ): Single<PlanSubscriptionsResponse>

    @LogIgnore
    @Headers("X-Dmstk-Accept-Version: plan.v1")
    @GET("/api/plans")
    fun getPlansPrice(
        @Query("filter[planType]") plansList: String,
        @QueryMap headers: Map<String, String>
    ): Single<PlansPriceResponse>

    @LogIgnore
    @Headers("X-Dmstk-Accept-Version: planSubscription.v2")
    @PATCH("/api/users/{user-id}/plan-subscriptions/{subscription-id}")
    fun changePlanSubscription(
        @Path("user-id") userId: String?,
        @Path("subscription-id") subscriptionId: String,
        @Body changePlanRequest: ChangePlanSubscriptionRequest,
    ): Single<PlanSubscriptionDataResponse>
}
