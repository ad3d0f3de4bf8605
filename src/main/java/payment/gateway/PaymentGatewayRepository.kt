package payment.gateway

import app.payment2.CardEntity
import app.payment2.PaymentGatewayType
import app.payment2.PaymentMethod
import app.purchase8.MediumType
import app.purchase8.ProviderType
import io.reactivex.rxjava3.core.Single

/** The payment gateways the backend offers, and the user's payment methods with them. */
interface PaymentGatewayRepository {

    /** Tokenizes the card with the gateway; emits the payment method nonce. */
    fun submitPayment(cardEntity: CardEntity): Single<String>

    /** Makes the tokenized method the user's current payment method. */
    fun replaceCurrentPaymentMethod(userId: String, providerType: ProviderType, mediumType: MediumType, token: String): Single<*>

    fun getPaymentGateways(): Single<List<PaymentGatewayType>>

    fun getUsedPaymentMethods(userId: String): Single<List<PaymentMethod>>
}
