/*
 * Builds the view holder for the later payment-plan price row by inflating layoutRes with inflate2
 * and wrapping it in NotFirstPaymentPlanViewHolder.
 */
package app.profile.items

import android.view.ViewGroup
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class NotFirstPaymentPlanAdapter(layoutRes: Int) :
    ViewHolderFactory<Labeled>(layoutRes) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> {
        val itemView = inflate2(parent)
        return NotFirstPaymentPlanViewHolder(
            itemView
        )
    }

}
