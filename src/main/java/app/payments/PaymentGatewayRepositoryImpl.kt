/*
 * Implements PaymentService by delegating each call to a remote PaymentGatewayRepository. Only
 * startPayment adds behaviour: after the payment method is successfully replaced, it runs a
 * CallbackDispatcher built with this repository. The returned Singles come straight from the data
 * source, so their errors and threading are whatever that source provides.
 */
package app.payments

import io.reactivex.rxjava3.core.Single
import analytics3.EventStreamRegistry
import app.adapters.CallbackDispatcher
import app.payment2.CardEntity
import app.payment2.PaymentGatewayType
import app.payment2.PaymentMethod
import app.purchase8.MediumType
import app.purchase8.ProviderType
import payment.PaymentService
import payment.gateway.PaymentGatewayRepository

class PaymentGatewayRepositoryImpl(
        val paymentGatewaysRemoteDataSource: PaymentGatewayRepository,
        val syncEventDataSource: EventStreamRegistry
) : PaymentService {
    /** The sync event channels, under the name the replacement callback publishes through. */
    val eventBus: EventStreamRegistry get() = syncEventDataSource


    override fun createToken(cardEntity: CardEntity): Single<String> {
        // The gateway type is evaluated but not passed to the data source
        PaymentGatewayType.BRAINTREE_PAYPAL
        return paymentGatewaysRemoteDataSource.submitPayment(cardEntity)
    }

    /**
     * doOnSuccess runs the dispatcher before the success value reaches subscribers. An error skips
     * the dispatcher and is passed on unchanged.
     */
    override fun startPayment(courseId: String, providerType: ProviderType, mediumType: MediumType, token: String): Single<*> =
            paymentGatewaysRemoteDataSource.replaceCurrentPaymentMethod(courseId, providerType, mediumType, token).doOnSuccess(CallbackDispatcher(this, 10))

    override fun getPaymentMethods(): Single<List<PaymentGatewayType>> =
            paymentGatewaysRemoteDataSource.getPaymentGateways()

    override fun getUsedPaymentMethods(courseId: String): Single<List<PaymentMethod>> {
        return paymentGatewaysRemoteDataSource.getUsedPaymentMethods(courseId)
    }
}
