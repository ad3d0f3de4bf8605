/*
 * Turns each repository call into one service request or card handler call, then maps the reply
 * into the app's models. submitPayment hands the card to a card handler and returns the nonce
 * string, and replaceCurrentPaymentMethod wraps the token in a nested request body. The two
 * getters map the service's replies. Provider names are translated in both directions through the
 * one private toProviderName table.
 */
package payment.gateway

import app.billing.mapper.CardTypeMapper
import app.cards.CardMethodHandlerList
import app.course.mapping.mapPaymentGateways
import app.mapping.CardPaymentMapper
import app.mapping.PaymentMethodMapper
import app.mapping.ProviderMediumMapper
import app.payment2.CardEntity
import app.payment2.Medium
import app.payment2.PaymentGatewayType
import app.payment2.PaymentMethod
import app.purchase8.MediumType
import app.purchase8.ProviderType
import com.braintreepayments.api.PaymentMethodNonce
import io.reactivex.rxjava3.core.Single
import org.dalririx.plus.subscription.payment.data.service.PaymentGatewaysService
import payment.mapper.MediumTypeMapper
import payment.mapper.ProviderTypeMapper
import payment.mapper.mediumTypeToString
import payment.model.ReplaceUsedPaymentMethodRequest

/**
 * The payment gateways and the user's payment methods, from the backend; cards are tokenized by
 * the card clients. Only Braintree gateways are asked for, and only active ones.
 */
internal class PaymentGatewayRepositoryImpl(
    private val paymentGatewaysService: PaymentGatewaysService,
    private val cardMethodHandlerList: CardMethodHandlerList,
    providerMediumMapper: ProviderMediumMapper,
    paymentMethodMapper: PaymentMethodMapper,
    mediumTypeMapper: MediumTypeMapper,
    providerTypeMapper: ProviderTypeMapper,
    cardPaymentMapper: CardPaymentMapper,
) : PaymentGatewayRepository {

    /**
     * Only the first handler in the list is used. An empty list gives an error Single instead of a
     * throw, so the failure reaches the subscriber.
     */
    override fun submitPayment(cardEntity: CardEntity): Single<String> {
        val handler = cardMethodHandlerList.cardMethodHandlers.firstOrNull()
            ?: return Single.error(IllegalStateException("No card payment client"))
        // A result that is not a PaymentMethodNonce fails the cast inside map, and RxJava delivers
        // that as an error on the Single.
        return handler.resolveAction(cardEntity).map { (it as PaymentMethodNonce).string }
    }

    override fun replaceCurrentPaymentMethod(
        userId: String,
        providerType: ProviderType,
        mediumType: MediumType,
        token: String,
    ): Single<*> {
        // The body nests data, attributes and relationships, tagged with the types "paymentMethod"
        // and "user". userId goes both into the body and into the service call as its own
        // argument.
        val request = ReplaceUsedPaymentMethodRequest(
            ReplaceUsedPaymentMethodRequest.Data(
                ReplaceUsedPaymentMethodRequest.Data.Attributes(
                    medium = mediumType.mediumTypeToString(),
                    nonce = token,
                    provider = providerType.toProviderName(),
                ),
                ReplaceUsedPaymentMethodRequest.Data.Relationships(
                    ReplaceUsedPaymentMethodRequest.Data.Relationships.User(
                        ReplaceUsedPaymentMethodRequest.Data.Relationships.User.Data(id = userId, type = "user")
                    )
                ),
                type = "paymentMethod",
            )
        )
        return paymentGatewaysService.replaceCurrentPaymentMethod(userId, request)
    }

    override fun getPaymentGateways(): Single<List<PaymentGatewayType>> =
        paymentGatewaysService.getPaymentGateways(provider = "braintree", isActive = true)
            .map { mapPaymentGateways(it) }

    /** Methods of a provider or medium this app does not know are left out. */
    override fun getUsedPaymentMethods(userId: String): Single<List<PaymentMethod>> =
        paymentGatewaysService.getUsedPaymentMethods(userId).map { response ->
            response.data.mapNotNull { method ->
                val attributes = method.attributes
                // A provider or medium string that matches no known name drops only this method,
                // not the whole list. For example, "android" maps back to GOOGLE_PAY, while
                // "Android" matches nothing.
                val provider = attributes.provider.toProviderType() ?: return@mapNotNull null
                val medium = attributes.medium.toMediumType() ?: return@mapNotNull null
                PaymentMethod(
                    paymentMethodId = method.id,
                    provider = provider,
                    mediumType = medium,
                    token = attributes.token,
                    medium = Medium(
                        email = attributes.mediumData.email,
                        cardType = CardTypeMapper.cardTypeFromName(attributes.mediumData.cardType),
                        lastFourDigits = attributes.mediumData.lastFourDigits,
                        expirationMonth = attributes.mediumData.expirationMonth,
                        expirationYear = attributes.mediumData.expirationYear,
                    ),
                )
            }
        }

    /**
     * There is no else branch, so the when must cover every ProviderType. A new value fails to
     * compile until it gets a name here, and toProviderType then reads that name as well.
     */
    private fun ProviderType.toProviderName(): String = when (this) {
        ProviderType.BRAINTREE -> "braintree"
        ProviderType.GOOGLE_PAY -> "android"
    }

    /**
     * Scans all values through toProviderName, so both directions share one table. The comparison
     * is exact and case-sensitive.
     */
    private fun String.toProviderType(): ProviderType? = ProviderType.values().firstOrNull { it.toProviderName() == this }

    private fun String.toMediumType(): MediumType? = MediumType.values().firstOrNull { it.mediumTypeToString() == this }
}
