/*
 * Binds a ManagePlusSubscriptionRow into the managed Plus layout; any other item type throws
 * ClassCastException on the cast.
 */
package app.profile.labels

import android.view.View
import app.course.handlers.ManagePlusSubscriptionBinding
import app.paging.Identifiable
import app.ui.setTextOrHide
import app.viewholder5.BaseViewHolder

internal class ManagePlusSubscriptionViewHolder(val listener: ManagePlusSubscriptionDelegate.ManagePlusListener?, view: View) : BaseViewHolder<Identifiable>(view) {

    private val binding = ManagePlusSubscriptionBinding.bind(view)

    override fun bindItem(item: Identifiable) {
        val r = item as ManagePlusSubscriptionRow
        val b = binding

        b.subscriptionText.text = r.subscriptionTitle
        b.paymentText.text = r.paymentText
        // Action 0 of RowClickListener calls this holder's listener, so a null listener makes the
        // click do nothing.
        b.managedContainer.setOnClickListener(RowClickListener(this, 0))

        // Auto-renew on shows nextRenewText; off shows expirationAtText.
        val textRes = if (r.isAutoRenewEnabled) r.nextRenewText else r.expirationAtText
        b.renewText.text = textRes

        b.currencyExchangeText.setTextOrHide(r.userCurrencyToUsdInfo)
    }
}
