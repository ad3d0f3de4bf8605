/*
 * Builds UnitHeaderViewHolder rows for Labeled items from the given layout.
 */
package app.download.lessons

import android.view.ViewGroup
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory

class UnitHeaderAdapter(layoutId: Int) : ViewHolderFactory<Labeled>(layoutId) {
    override fun createViewHolder(viewGroup: ViewGroup) = UnitHeaderViewHolder(inflateView(viewGroup))
}
