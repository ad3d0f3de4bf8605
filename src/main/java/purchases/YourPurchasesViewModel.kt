package purchases

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.paging.ListItem
import app.resources.ResourceProvider
import app.util3.PriceUtils
import purchaseitems.PurchaseItem
import purchasesstate.YourPurchasesState

/** Formats the plan's prices, and reads the texts around them from [resources]. */
class YourPurchasesPriceFormatter(val resources: ResourceProvider, private val priceUtils: PriceUtils) {
    fun formatPrice(price: Float, currency: String): String = priceUtils.formatPrice(price.toDouble(), currency)
}

/** Turns the extra rows that come with the purchases into the rows shown under the footer. */
class YourPurchasesExtrasBuilder {
    fun build(extras: List<ListItem>): List<ListItem> = extras.toList()
}

/** What the "Your purchases" rows are built with. */
class YourPurchasesItemsBuilder(
    val priceFormatter: YourPurchasesPriceFormatter,
    val extrasBuilder: YourPurchasesExtrasBuilder,
)

/** The "Your purchases" screen: [state] holds the rows built from the loaded purchases. */
class YourPurchasesViewModel(val itemsBuilder: YourPurchasesItemsBuilder) : ViewModel() {
    val state = MutableLiveData<YourPurchasesState>()

    companion object {
        /** Whether any of [items] is one of the user's purchases. */
        fun containsPurchaseItems(items: List<ListItem>): Boolean = items.any { it is PurchaseItem }
    }
}
