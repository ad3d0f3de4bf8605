/*
 * Row for a cancelled subscription. Its id is the layout id that SubscriptionRowFactory maps to
 * CancelledSubscriptionDelegate, and only expirationAt feeds its content hash.
 */
package app.purchases.ui

import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class CancelledSubscriptionRow(val expirationAt: String) : Labeled {
    override val key: String
        get() = "DEFAULT"
    override val id: Int
        get() = R.layout.fragment_item_lesson
    override val contentHash: Int
        get() = expirationAt.hashCode()
}
