/*
 * Creates ProfileHeaderViewHolder instances, not holders of its own rows, from the layout resource
 * given to the constructor.
 */
package app.course.rows

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class SimpleRowAdapter(@LayoutRes layoutRes: Int) : ViewHolderFactory<Labeled>(layoutRes) {

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> =
        ProfileHeaderViewHolder(inflate(viewGroup))
}
