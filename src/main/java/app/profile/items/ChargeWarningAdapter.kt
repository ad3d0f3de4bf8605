/*
 * Builds the view holder for the charge-warning row: the layoutRes given to the base factory is
 * inflated by inflate2 and wrapped in a ChargeWarningViewHolder.
 */
package app.profile.items

import android.view.ViewGroup
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class ChargeWarningAdapter(layoutRes: Int) : ViewHolderFactory<Labeled>(layoutRes) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> {
        val itemView = inflate2(parent)
        return ChargeWarningViewHolder(itemView)
    }

}
