package purchase

import app.callbacks.SingleLiveEvent
import app.logging2.Logger2
import app.viewmodel.BaseViewModel
import purchaseevents.ItemPurchased

/** The purchase screen's model: a finished purchase goes out on [events], with the bundle to offer next. */
class PurchaseViewModel(val logger: Logger2) : BaseViewModel() {
    val events = SingleLiveEvent<ItemPurchased>()
}
