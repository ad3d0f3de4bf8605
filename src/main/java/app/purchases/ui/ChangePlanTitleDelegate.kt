/*
 * Inflates the given layout and wraps it in a ChangeToPlanTitleViewHolder, so each holder shows a
 * single plan title row.
 */
package app.purchases.ui

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class ChangePlanTitleDelegate(@LayoutRes layout: Int) : ViewHolderFactory<Labeled>(layout) {
    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<Identifiable> {
        val view = inflate(viewGroup)
        return ChangeToPlanTitleViewHolder(view)
    }
}
