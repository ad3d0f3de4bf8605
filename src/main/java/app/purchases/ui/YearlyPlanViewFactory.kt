/*
 * Inflates the given layout and wraps it in a YearlyPlanViewHolder that reports plan selections to
 * the listener supplied here.
 */
package app.purchases.ui

import android.view.ViewGroup

import androidx.annotation.LayoutRes

import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class YearlyPlanViewFactory(
    @LayoutRes layout:Int,
    private val listener: YearlyPlanViewHolder.YearlyPlanListener
) : ViewHolderFactory<Labeled>(layout) {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> {
        val view = inflate(parent)
        return YearlyPlanViewHolder(view, listener)
    }
}
