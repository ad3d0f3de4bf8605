package payment

import io.reactivex.rxjava3.core.Single
import app.payment2.CardEntity
import app.payment2.PaymentGatewayType
import app.payment2.PaymentMethod
import app.purchase8.MediumType
import app.purchase8.ProviderType

/**
 * createToken yields a payment token; startPayment takes one as its token argument.
 */
interface PaymentService {
    /**
     * Creates payment token.
     */
    fun createToken(cardEntity: CardEntity):Single<String>

    /**
     * Checkouts order with parameters
     *
     * @param paymentMethodId - is the ID of the payment method entity.
     * Cannot be NULL.
     * @param provider - the provider which would perform transaction
     * @param medium - the medium of the transaction
     * @param token - payment token
     */

    fun startPayment(paymentMethodId:String,
                     provider: ProviderType,
                     medium: MediumType,
                     token:String): Single<*>

    /**
     * Return list of payment methods
     *
     * @return the payment methods
     */

    fun getPaymentMethods():Single<List<PaymentGatewayType>>
    /**
     * Unlike getPaymentMethods, this is scoped by a payment method ID and returns PaymentMethod
     * entries rather than gateway types.
     */
    fun getUsedPaymentMethods(paymentMethodId:String):Single<List<PaymentMethod>>

}

/** The payment gateways the user can pay through, under the name the purchase screen loads them by. */
fun PaymentService.getGateways(): Single<List<PaymentGatewayType>> = getPaymentMethods()
