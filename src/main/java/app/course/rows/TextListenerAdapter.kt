/*
 * Creates TaskHeaderViewHolder instances from the inflated layout, giving each the same
 * TextClickListener, which then receives avatar clicks as permalinks.
 */
package app.course.rows

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class TextListenerAdapter(
    @LayoutRes layoutRes: Int,
    private val listener: TextClickListener
) : ViewHolderFactory<Labeled>(layoutRes) {
    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> =
        TaskHeaderViewHolder(inflate(viewGroup), listener)
}
