/*
 * Takes scroll offsets from an Rx stream and switches the category view model's sections state
 * between idle and flag as the offset crosses a threshold.
 */
package elvemex

import app.categories.ElveMexFlagState
import app.categories.ElveMexIdleState

import io.reactivex.rxjava3.functions.Consumer

import org.dalririx.categories_landing.presentation.view.ElveMexActivity

class ScrollThresholdObserver<T>(
    private val activity: ElveMexActivity,
    private val threshold: Float
) : Consumer<T> {

    override fun accept(value: T) {
        val offset = value as Int
        val CategoryViewModel = activity.getCategoryViewModel()
        val MutableLiveData = CategoryViewModel.sections
        // The threshold is truncated, so 99.5 becomes 99: offset 100 switches to flag and offset
        // 99 switches back.
        val thresholdInt = threshold.toInt()
        val currentValue = MutableLiveData.value

        // Switch the state whenever the scroll offset crosses the threshold
        if (offset > thresholdInt && currentValue == ElveMexIdleState) {
            MutableLiveData.value = ElveMexFlagState
        }

        // Each switch happens only from the opposite state, and any other state is left alone.
        if (offset <= thresholdInt && currentValue == ElveMexFlagState) {
            MutableLiveData.value = ElveMexIdleState
        }
    }
}
