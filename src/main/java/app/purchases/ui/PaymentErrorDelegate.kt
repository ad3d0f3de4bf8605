/*
 * Inflates the given layout and wraps it in a PaymentMethodErrorViewHolder. PlanRowFactory picks
 * this factory for dialog_delete_reply, which is also PaymentMethodErrorRow's id.
 */
package app.purchases.ui

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class PaymentErrorDelegate(@LayoutRes layout: Int) : ViewHolderFactory<Labeled>(layout) {
    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<Identifiable> {

        val view=inflate(viewGroup)
        return PaymentMethodErrorViewHolder(view)
    }
}
