/*
 * Declares Retrofit endpoints for payment gateways and a user's payment methods. Each call returns
 * an RxJava Single that emits one parsed response or an error, and each sends an accept-version
 * header.
 */
package org.dalririx.plus.subscription.payment.data.service

import app.logging.LogIgnore
import io.reactivex.rxjava3.core.Single
import payment.model.CurrentPaymentMethodResponse
import payment.model.PaymentGatewaysResponse
import payment.model.PaymentMethodsResponse
import payment.model.ReplaceUsedPaymentMethodRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentGatewaysService {

    /**
     * Both arguments become bracketed filter query parameters: provider "x" and true yield
     * filter[provider]=x&filter[isActive]=true, URL-encoded.
     */
    @GET("/api/payment-gateways")
    @Headers("X-Dmstk-Accept-Version: paymentGateway.v1")
    @LogIgnore
    fun getPaymentGateways(
        @Query("filter[provider]") provider: String,
        @Query("filter[isActive]") isActive: Boolean,
    ): Single<PaymentGatewaysResponse>

    /**
     * This GET shares its path with the POST below, so only the HTTP method separates listing from
     * replacing.
     */
    @GET("/api/users/{id}/payment-methods")
    @Headers("X-Dmstk-Accept-Version: paymentMethod.v1")
    @LogIgnore
    fun getUsedPaymentMethods(
        @Path("id") id: String,
    ): Single<PaymentMethodsResponse>

    /**
     * The id fills the {id} segment, and the body is serialized by the converter configured on the
     * Retrofit instance.
     */
    @POST("/api/users/{id}/payment-methods")
    @Headers("X-Dmstk-Accept-Version: paymentMethod.v1")
    @LogIgnore
    fun replaceCurrentPaymentMethod(
        @Path("id") id: String,
        @Body data: ReplaceUsedPaymentMethodRequest,
    ): Single<CurrentPaymentMethodResponse>
}
