package payment

import Da.g_2
import app.payment2.CardEntity
import app.payment2.PaymentGatewayType
import app.payment2.PaymentMethod
import app.purchase8.MediumType
import app.purchase8.ProviderType
import ra.o_2

/**
 * createToken yields a payment token; startPayment takes one as its token argument.
 */
interface PaymentService {
    /**
     * Creates payment token.
     */
    fun createToken(cardEntity: CardEntity):o_2<String>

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
                     token:String): g_2

    /**
     * Return list of payment methods
     *
     * @return the payment methods
     */

    fun getPaymentMethods():o_2<List<PaymentGatewayType>>
    /**
     * Unlike getPaymentMethods, this is scoped by a payment method ID and returns PaymentMethod
     * entries rather than gateway types.
     */
    fun getUsedPaymentMethods(paymentMethodId:String):o_2<List<PaymentMethod>>

}
