/*
 * Inflates the given layout into the parent and wraps it in a CourseProjectItemViewHolder. Every
 * holder this factory creates reports its clicks to the one ProjectClickListener passed in at
 * construction.
 */
package telvonia

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class CourseProjectItemDelegate(
    @LayoutRes layoutRes: Int,
    private val listener: ProjectClickListener,
) : ViewHolderFactory<Labeled>(layoutRes) {
    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> {
        val view = inflate2(viewGroup)
        return CourseProjectItemViewHolder(view, listener)
    }
}
