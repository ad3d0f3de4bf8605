/*
 * Turns payment gateway types into one OtherPaymentGatewaysRow each, in input order, pairing each
 * gateway with a label from the ResourceProvider and a drawable. Gateways without their own case
 * get the same label and icon as BRAINTREE.
 */
package app.payment3

import app.payment2.PaymentGatewayType
import app.profile.items.OtherPaymentGatewaysRow
import app.resources.ResourceProvider

class PaymentGatewayRenderableMapper(
    private val stringsProvider: ResourceProvider
) {
    fun mapPaymentGateways(gateways: List<PaymentGatewayType>): List<OtherPaymentGatewaysRow> {
        var result: List<OtherPaymentGatewaysRow> = listOf()
        gateways.forEach {
            result = result + OtherPaymentGatewaysRow(
                it,
                when (it) {
                    PaymentGatewayType.BRAINTREE -> stringsProvider.getString(app.payment2.R.string.payment_gateway_paypal_card)
                    PaymentGatewayType.BAZAARPAY -> stringsProvider.getString(app.payment2.R.string.payment_gateway_other_methods)
                    PaymentGatewayType.BRAINTREE_CREDIT_CARD -> stringsProvider.getString(R.string.payment_gateway_card)
                    // BRAINTREE_PAYPAL has its own label but no icon case, so it falls to the else
                    // icon it shares with BRAINTREE.
                    PaymentGatewayType.BRAINTREE_PAYPAL -> stringsProvider.getString(R.string.payment_gateway_paypal)
                    else -> stringsProvider.getString(app.payment2.R.string.payment_gateway_paypal_card)
                },
                when (it) {
                    PaymentGatewayType.BRAINTREE -> R.drawable.ic_paypal_new
                    PaymentGatewayType.BAZAARPAY -> R.drawable.contract_action_frontend
                    PaymentGatewayType.BRAINTREE_CREDIT_CARD -> R.drawable.ic_menu_default_medium
                    else -> R.drawable.ic_paypal_new
                }
            )
        }
        // An empty input gives an empty list.
        return result
    }
}
