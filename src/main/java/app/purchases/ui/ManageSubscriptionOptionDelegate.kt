/*
 * Builds a ManageSubscriptionOptionViewHolder for each option row and gives every holder the same
 * optionListener. When that listener is null, option clicks do nothing.
 */
package app.purchases.ui

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class ManageSubscriptionOptionDelegate(@LayoutRes layout: Int, val optionListener: ManageSubscriptionOptionViewHolder.OptionSelectListener? ) : ViewHolderFactory<Labeled>(layout) {
    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<Identifiable> {
        val view=inflate(viewGroup)
        return ManageSubscriptionOptionViewHolder(view,optionListener)

    }
}
