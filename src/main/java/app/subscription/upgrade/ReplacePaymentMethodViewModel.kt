package app.subscription.upgrade

import androidx.lifecycle.MutableLiveData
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
    private val mutableMessage = MutableLiveData<String>()
    val message: MutableLiveData<String> = mutableMessage

    private val mutableResult  = MutableLiveData<LoadingViewState>()
    val result: MutableLiveData<LoadingViewState> = mutableResult

    private val mutableEvent = SingleLiveEvent<PaymentState>()
    val event: SingleLiveEvent<PaymentState> = mutableEvent

    companion object {
        /**
         * The second LoadingViewState flag is always false here; only loading varies.
         */
        fun setLoading(viewModel: ReplacePaymentMethodViewModel, loading: Boolean) {
            viewModel.mutableResult.setValue(LoadingViewState(loading, false))
        }
    }
}
