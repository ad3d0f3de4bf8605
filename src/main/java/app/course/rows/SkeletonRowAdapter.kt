/*
 * Creates SkeletonHeaderViewHolder instances from the layout resource the caller passes to the
 * constructor.
 */
package app.course.rows

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class SkeletonRowAdapter(@LayoutRes layoutRes: Int) : ViewHolderFactory<Labeled>(layoutRes) {

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> =
        SkeletonHeaderViewHolder(inflate(viewGroup))
}
