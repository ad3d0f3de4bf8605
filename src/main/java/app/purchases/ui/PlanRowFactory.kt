/*
 * Picks the view holder factory for each row layout id in the payment methods list. Gateway rows,
 * used payment method rows, error rows and several plain rows each get their own factory, and any
 * unknown id falls back to EmptyRowAdapter. Only PaymentGatewayAdapter receives the listener.
 */
package app.purchases.ui

import app.paging.Labeled
import app.paging.PageProvider
import app.profile.items.OtherPaymentGatewaysViewHolder
import app.profile.items.PaymentGatewayAdapter
import app.profile.items.UsedPaymentMethodAdapter
import app.rows2.EmptyRowAdapter
import app.viewholder4.ItemViewHolderFactory
import app.viewholder4.ViewHolderFactory

class PlanRowFactory(val listener: Listener?):PageProvider<Labeled> {
    override fun pageAt(pageId: Int): ViewHolderFactory<Labeled> {
        return when(pageId){
            R.layout.row_title_payment_method -> PaymentGatewayAdapter(pageId, listener)
            // LoadingRow and ProgressRow use two of these ids. All three ids get the generic
            // ItemViewHolderFactory.
            R.layout.activity_paypal,R.layout.fragment_loading,R.layout.activity_translate -> ItemViewHolderFactory(pageId)
            // Used payment method rows get null here instead of the factory's listener.
            R.layout.row_used_payment_method -> UsedPaymentMethodAdapter(pageId, null)
            R.layout.dialog_delete_reply -> PaymentErrorDelegate(pageId)
            else -> EmptyRowAdapter(pageId)
        }
    }

    /**
     * This is OtherPaymentGatewaysListener under this factory's name, and it is the type handed to
     * PaymentGatewayAdapter.
     */
    interface Listener : OtherPaymentGatewaysViewHolder.OtherPaymentGatewaysListener

    /** The listener of the payment methods list, which taps on its gateway rows reach. */
    interface PlanRowListener : Listener
}
