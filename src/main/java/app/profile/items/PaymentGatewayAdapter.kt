/*
 * Creates an OtherPaymentGatewaysViewHolder for each gateway row and gives every holder the same
 * listener; if no listener is supplied, taps are ignored.
 */
package app.profile.items

import android.view.ViewGroup
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class PaymentGatewayAdapter(
    layoutRes: Int,
    private val listener: OtherPaymentGatewaysViewHolder.OtherPaymentGatewaysListener?
) :
    ViewHolderFactory<Labeled>(layoutRes) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> {
        val itemView = inflate2(parent)
        return OtherPaymentGatewaysViewHolder(itemView, listener)
    }

}
