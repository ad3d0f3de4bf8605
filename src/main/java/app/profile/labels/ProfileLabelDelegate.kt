/*
 * Factory that inflates its given layout and wraps the view in a ProfileLabelViewHolder for
 * Labeled items.
 */
package app.profile.labels

import android.view.ViewGroup
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class ProfileLabelDelegate(layout: Int): ViewHolderFactory<Labeled>(layout) {
    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> =
        ProfileLabelViewHolder(inflate(viewGroup))
}
