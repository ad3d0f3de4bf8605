/*
 * pageAt acts as a row type lookup: its position argument is a resource id, and each branch passes
 * that same id to the adapter it creates, while ids it does not know get an EmptyRowAdapter.
 */
package app.profile.items

import app.rows2.EmptyRowAdapter
import app.paging.Labeled
import app.paging.PageProvider
import app.viewholder4.ItemViewHolderFactory
import app.rowadapter.RowAdapter

// Picks the row adapter for a layout id, handing the listener to the rows that need it
class ViewHolderFactory(val listener: ViewHolderListener) : PageProvider<Labeled> {

    /**
     * Combines both row callbacks, so one listener object serves the used-payment-method and
     * payment-gateway adapters.
     */
    interface ViewHolderListener : PaymentMethodViewHolder.PaymentMethodListener, OtherPaymentGatewaysViewHolder.OtherPaymentGatewaysListener

    override fun pageAt(position: Int): RowAdapter<Labeled> = when (position) {
        // Four view ids share the generic ItemViewHolderFactory, including the id that DefaultItem
        // reports.
        R.id.viewHolderZipCode, R.id.viewHolderDefault, R.id.viewHolderOtherPaymentMethods, R.id.viewHolderName -> ItemViewHolderFactory(position)
        R.layout.row_subscription_price_info -> FirstPaymentPlanAdapter(position)
        R.layout.row_subscription_charge_warning -> ChargeWarningAdapter(position)
        R.layout.row_subscription_price_info_second -> NotFirstPaymentPlanAdapter(position)
        R.layout.row_used_payment_method -> UsedPaymentMethodAdapter(position, listener)
        R.layout.row_title_payment_method -> PaymentGatewayAdapter(position, listener)
        else -> EmptyRowAdapter(position)
    }
}
