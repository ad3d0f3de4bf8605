/*
 * View state holding labeled renderables and the buy-subscription visibility flag.
 */
package app.purchase9

import app.paging.Labeled

data class Success(val renderables: List<Labeled>, val isBuySubscriptionVisible: Boolean) : SubscriptionViewState()
