package app.purchase9

import app.paging.Labeled

/**
 * The purchase rows are loaded; the buy button shows only when isBuySubscriptionVisible.
 */
data class Ready(val renderables: List<Labeled>, val isBuySubscriptionVisible: Boolean) : SubscriptionViewState() {
    /** The same rows, under the name the purchase screen reads them by. */
    val items: List<Labeled>
        get() = renderables
}
