package app.subscription.upgrade

import androidx.lifecycle.p_2
import app.base.BaseViewModel
import app.livedata.SingleLiveEvent
import app.subscription.state.LoadingViewState
import app.subscription.state.PaymentState
import app.subscription3.PaymentGatewaysDependencies

internal class ReplacePaymentMethodViewModel(private val replaceCurrentPaymentMethod: PaymentGatewaysDependencies) : BaseViewModel() {

    /**
     * Public fields are the same instances as the private ones; writes go through the private
     * names.
     */
    private val mutableMessage = p_2<String>()
    val message: p_2<String> = mutableMessage

    private val mutableResult  = p_2<LoadingViewState>()
    val result: p_2<LoadingViewState> = mutableResult

    private val mutableEvent = SingleLiveEvent<PaymentState>()
    val event: SingleLiveEvent<PaymentState> = mutableEvent

    companion object {
        /**
         * The second LoadingViewState flag is always false here; only loading varies.
         */
        fun setLoading(viewModel: ReplacePaymentMethodViewModel, loading: Boolean) {
            viewModel.mutableResult.k(LoadingViewState(loading, false))
        }
    }
}
