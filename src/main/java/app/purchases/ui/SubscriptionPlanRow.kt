/*
 * Parcelable row that carries a subscription type label. Its id returns a layout resource, and
 * stableId is the data-class hash of the label.
 */
package app.purchases.ui

import android.os.Parcelable
import app.paging.Labeled
import app.purchases.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionPlanRow(
    val subscriptionTypeText: String
) : Labeled, Parcelable {

    override val id: Int
        get() = R.layout.purchases_plan_option_title

    override val title: String
        get() = subscriptionTypeText

    override fun stableId(): Int = hashCode()
}
