/*
 * Creates a PaymentMethodViewHolder for each used-payment-method row, inflating layoutRes with
 * inflate2 and handing every holder the one listener given here, which may be null.
 */
package app.profile.items

import android.view.ViewGroup
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class UsedPaymentMethodAdapter(
    layoutRes: Int,
    private val listener: PaymentMethodViewHolder.PaymentMethodListener?
) : ViewHolderFactory<Labeled>(layoutRes) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> {
        val itemView = inflate2(parent)
        return PaymentMethodViewHolder(itemView, listener)
    }

}
