/*
 * Inflates the layout given at construction and wraps the view in a
 * CancelledSubscriptionViewHolder. SubscriptionRowFactory picks this factory for the
 * fragment_item_lesson layout id.
 */
package app.purchases.ui

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class CancelledSubscriptionDelegate(@LayoutRes layout: Int) : ViewHolderFactory<Labeled>(layout) {
    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<Identifiable> {
        val view = inflate(viewGroup)
        return CancelledSubscriptionViewHolder(view)
    }
}
