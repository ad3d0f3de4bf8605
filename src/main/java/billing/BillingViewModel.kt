package billing

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel

/** The store purchase in progress: [mutablePurchase] holds its state, reset once the flow ends. */
class BillingViewModel : BaseViewModel() {
    val mutablePurchase = MutableLiveData<Any>()
}
