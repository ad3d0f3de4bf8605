package app.subscription.upgrade

import org.dalririx.plus.subscription.manage.presentation.ui.OneShotEvent
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.livedata.SingleLiveEvent
import app.subscription.state.LoadingViewState
import app.subscription.state.PaymentState
import app.subscription3.PaymentGatewaysDependencies

class ReplacePaymentMethodViewModel(private val replaceCurrentPaymentMethod: PaymentGatewaysDependencies) : BaseViewModel() {

    /**
     * Public fields are the same instances as the private ones; writes go through the private
     * names.
     */
    val mutableMessage = MutableLiveData<LoadingViewState>()
    val message: MutableLiveData<LoadingViewState> = mutableMessage

    val mutableResult  = MutableLiveData<PaymentState>()
    val result: MutableLiveData<PaymentState> = mutableResult

    private val mutableEvent = SingleLiveEvent<PaymentState>()
    val event: SingleLiveEvent<PaymentState> = mutableEvent

    /** The analytics events and screen changes the manage screens perform once. */
    val oneShotEvent = SingleLiveEvent<OneShotEvent>()

    /** The title the hosting screen shows in its toolbar, set by the fragment on show. */
    val toolbarTitle = MutableLiveData<String>()

    /** The replace-credit-card screen's state: whether the card was replaced and the screen is done. */
    val state = MutableLiveData<replacecard.ReplaceCardState>()

    /** The use case that replaces the user's payment method with a new nonce. */
    val replacePaymentMethodUseCase: PaymentGatewaysDependencies get() = replaceCurrentPaymentMethod

    /** Shows or hides the progress while a payment method is being replaced. */
    fun postResult(loading: Boolean) {
        setLoading(this, loading)
    }

    companion object {
        /**
         * The second LoadingViewState flag is always false here; only loading varies.
         */
        fun setLoading(viewModel: ReplacePaymentMethodViewModel, loading: Boolean) {
            viewModel.mutableMessage.setValue(LoadingViewState(loading, false))
        }
    }
}
