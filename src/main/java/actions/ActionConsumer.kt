package actions

import app.purchase5.SupportViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * One consumer for several screens' Rx steps; [kind] picks what a value does to [target]:
 * 3 shows the purchase help request's progress when the request is subscribed.
 */
class ActionConsumer(private val target: Any, private val kind: Int) : Consumer<Any?> {

    override fun accept(value: Any?) {
        when (kind) {
            3 -> (target as SupportViewModel).loading.postValue(true)
            else -> throw IllegalArgumentException("ActionConsumer has no action $kind")
        }
    }
}
