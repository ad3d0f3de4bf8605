package purchasesdata

import app.paging.ListItem

/** What a purchase is for: a single course, or a subscription plan. */
enum class PurchaseType { COURSE, PLAN }

/** Where a purchase stands: paid, still being processed, or refunded. */
enum class PurchaseStatus { COMPLETED, PENDING, REFUNDED }

/** How often the plan is billed. */
enum class PlanPeriod { MONTHLY, YEARLY }

/** One of the user's purchases, as the "Your purchases" list shows it. */
data class YourPurchase(
    val id: Int,
    val type: PurchaseType,
    val status: PurchaseStatus,
    val image: String?,
    val title: String,
    val date: String,
)

/** The plan the user pays for (or is offered): its price per period, in [currency]. */
data class YourPlan(val price: Float, val currency: String, val period: PlanPeriod)

/** The price in the user's local currency, with its value in US dollars. */
data class LocalPrice(val currency: String, val usdValue: Double)

/** Everything the "Your purchases" screen lists: the purchases, the plan, extra rows and the local price. */
data class YourPurchaseData(
    val purchases: List<YourPurchase>,
    val plan: YourPlan,
    val extras: List<ListItem>,
    val price: LocalPrice,
)
