/*
 * Builds a CourseItemViewHolder for each monthly plan option row and passes every holder the same
 * ItemActionListener. That listener may be null; the holder does all binding and click handling
 * itself.
 */
package app.purchases.ui

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class MonthlyPlanOptionDelegate(@LayoutRes layout: Int, val optionListener: CourseItemViewHolder.ItemActionListener?) : ViewHolderFactory<Labeled>(layout) {
    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<Identifiable> {
        val view=inflate(viewGroup)
        return CourseItemViewHolder(view,optionListener)

    }
}
