package purchaseitems

import app.paging.ListItem
import kotlinx.parcelize.Parcelize
import org.dalririx.R
import purchasesdata.PurchaseStatus

/** The list's header. */
@Parcelize
object YourPurchasesHeader : ListItem {
    override val id: Int get() = R.layout.your_purchases_header
}

/** The title over the purchases. */
@Parcelize
object PurchasesTitle : ListItem {
    override val id: Int get() = R.layout.your_purchases_title
}

/** The footer under the purchases. */
@Parcelize
object PurchasesFooter : ListItem {
    override val id: Int get() = R.layout.your_purchases_footer
}

/** The footer shown when there is no purchase. */
@Parcelize
object NoPurchasesFooter : ListItem {
    override val id: Int get() = R.layout.your_purchases_empty_footer
}

/** What the plan includes. */
@Parcelize
data class PlanDescriptionItem(val text: String) : ListItem {
    override val id: Int get() = R.layout.your_purchases_plan_description
}

/** The plan's price, and the price per period under it. */
@Parcelize
data class PlanPriceItem(override val title: String, val subtitle: String) : ListItem {
    override val id: Int get() = R.layout.your_purchases_plan_price
}

/** One purchase: its image, title, date and status. */
@Parcelize
data class PurchaseItem(val image: String?, val purchaseId: Int, val isFirst: Boolean, override val title: String, val date: String, val status: PurchaseStatus) : ListItem {
    override val id: Int get() = R.layout.your_purchases_item
}

/** The local price with its value in US dollars. */
@Parcelize
data class UsdPriceItem(val localText: String, val usdText: String) : ListItem {
    override val id: Int get() = R.layout.your_purchases_usd_price
}
