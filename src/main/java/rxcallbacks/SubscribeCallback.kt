package rxcallbacks

import app.plus.checkout.YourPurchaseViewModel
import app.purchase9.Hidden
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/** Runs when a stream is subscribed to; [kind] picks what is done for [target]. */
class SubscribeCallback(private val target: Any, private val kind: Int) : Consumer<Disposable> {

    /** Kind 15 ([YourPurchaseViewModel]): the buy button hides while the rows load. */
    override fun accept(disposable: Disposable) {
        when (kind) {
            15 -> (target as YourPurchaseViewModel).mutableState.value = Hidden
            else -> throw IllegalStateException("SubscribeCallback kind $kind handles no subscription")
        }
    }
}
