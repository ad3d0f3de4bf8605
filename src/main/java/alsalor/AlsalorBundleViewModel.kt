package alsalor

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.billing.state.BillingProcessState
import app.billing.state.BillingProcessStarted
import androidx.lifecycle.MediatorLiveData
import app.billing.state.AlsalorState
import app.livedata.SingleLiveEvent
import app.tracking5.TrackerHolder
import app.util.supplier.UserPlusRepository

/**
 * Holds bundle state and a one-shot billing event, which AlsalorBundleConsumer writes.
 */
class AlsalorBundleViewModel(
    val getUser: UserPlusRepository,
    val alsalorBundleTracking: TrackerHolder
) : BaseViewModel() {

    val mutableBundleState = MutableLiveData<AlsalorState>()

    /**
     * This is the same instance as mutableBundleState.
     */
    val bundleState: MutableLiveData<AlsalorState> = mutableBundleState

    val mutableBundleEvent = SingleLiveEvent<BillingProcessState>()

    /**
     * This is the same instance as mutableBundleEvent.
     */
    val bundleEvent: SingleLiveEvent<BillingProcessState> = mutableBundleEvent

    /** The bundle state under the name the purchase dialog seeds it by; the same instance as mutableBundleState. */
    val mutableState: MutableLiveData<AlsalorState> get() = mutableBundleState

    /** Each started bundle purchase, while the dialog plays its animation. */
    val showFancyAnimation: MediatorLiveData<BillingProcessState> = MediatorLiveData<BillingProcessState>().apply {
        addSource(bundleEvent) { event -> if (event is BillingProcessStarted) value = event }
    }

    /** Every other billing event, each of which ends the purchase screen. */
    val screenAction: MediatorLiveData<BillingProcessState> = MediatorLiveData<BillingProcessState>().apply {
        addSource(bundleEvent) { event -> if (event !is BillingProcessStarted) value = event }
    }

    /**
     * Hands the store's answer to an upsell purchase on to [listener]: [resultCode] 0 (bought) and 7
     * (already owned) end the bundle flow, so the purchase button starts over; any other code
     * (-1 interrupted or cancelled, -2 unsupported) cancels it. [productId], [purchaseToken] and
     * [message] describe the purchase as the store reported it; [origin] is where it started.
     */
    fun openPurchaseResult(
        productId: String?,
        resultCode: Int,
        purchaseToken: String?,
        origin: core.PurchaseOrigin,
        listener: org.dalririx.courses_landing.alsalor.presentation.views.AlsalorBundlePurchaseDialog.AlsalorListener?,
        message: String?,
    ) {
        if (resultCode == 0 || resultCode == 7) listener?.onReset() else listener?.onCancel()
    }
}
