/*
 * Builds a SubscriptionPlanViewHolder around a view inflated for this viewType. Rows must be
 * SubscriptionPlanRow, or binding throws.
 */
package app.purchases.ui

import android.view.ViewGroup
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

/**
 * Creates [SubscriptionPlanViewHolder] instances for [Labeled] rows.
 */
class SubscriptionPlanAdapter(viewType: Int) :
    ViewHolderFactory<Labeled>(viewType) {

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> =
        SubscriptionPlanViewHolder(inflate(viewGroup))
}
