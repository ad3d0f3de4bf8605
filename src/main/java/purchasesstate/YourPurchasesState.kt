package purchasesstate

import app.paging.ListItem

/** What the "Your purchases" screen shows. */
sealed interface YourPurchasesState

/** The rows of the list; [containsPurchaseItems] tells whether any of them is a purchase. */
data class YourPurchasesContent(val items: List<ListItem>, val containsPurchaseItems: Boolean) : YourPurchasesState

/** The purchases could not be loaded. */
object YourPurchasesError : YourPurchasesState
