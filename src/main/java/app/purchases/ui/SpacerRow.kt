/*
 * Singleton spacer row. SubscriptionRowFactory maps its id to a plain ItemViewHolderFactory, and
 * its key and hash stay fixed.
 */
package app.purchases.ui

import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
object SpacerRow : Labeled {
    override val key: String
        get() = "DEFAULT"
    override val id: Int
        get() = R.layout.activity_subscription_settings
    override val contentHash: Int
        get() = hashCode()
}
