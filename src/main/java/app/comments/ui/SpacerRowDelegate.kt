/*
 * Inflates the spacer layout given at construction into a SpacerViewHolder, which takes no
 * listener.
 */
package app.comments.ui

import android.view.ViewGroup
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class SpacerRowDelegate(layoutRes: Int) : ViewHolderFactory<Labeled>(layoutRes) {
    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<Labeled> {
        val rootView = inflate(viewGroup)
        return SpacerViewHolder(rootView)
    }
}
