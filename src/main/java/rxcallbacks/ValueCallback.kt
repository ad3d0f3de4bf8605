package rxcallbacks

import app.plus.checkout.YourPurchaseViewModel
import app.purchase9.SubscriptionViewState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import usecases.PaymentGatewayUseCases

/**
 * The purchase screen's value steps, one class for several streams: [kind] picks what is done with
 * a value and [target] is what it is done for.
 */
class ValueCallback(private val target: Any, private val kind: Int) :
    Function<Any, SingleSource<Any>>, Consumer<Any> {

    /** Kind 6 ([PaymentGatewayUseCases]): the loaded gateways go on as one value. */
    override fun apply(value: Any): SingleSource<Any> = when (kind) {
        6 -> {
            target as PaymentGatewayUseCases
            Single.just(value)
        }
        else -> throw IllegalStateException("ValueCallback kind $kind maps no value")
    }

    /** Kind 13 ([YourPurchaseViewModel]): the combined state becomes the screen's state. */
    override fun accept(value: Any) {
        when (kind) {
            13 -> (target as YourPurchaseViewModel).mutableState.value = value as SubscriptionViewState
            else -> throw IllegalStateException("ValueCallback kind $kind consumes no value")
        }
    }
}
