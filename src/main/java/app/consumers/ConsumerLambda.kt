package app.consumers

import com.google.android.play.core.review.ReviewInfo
import io.reactivex.rxjava3.functions.Consumer
import viewmodel.SecondaryViewModel

/**
 * A consumer that switches on [kind]; the only kind the app creates is 21, which hands a review flow granted by the
 * store on to the screen's [SecondaryViewModel].
 */
class ConsumerLambda(@JvmField val target: Any?, @JvmField val kind: Int) : Consumer<Any?> {

    override fun accept(item: Any?) {
        when (kind) {
            21 -> (target as SecondaryViewModel).review(item as ReviewInfo)
        }
    }
}
