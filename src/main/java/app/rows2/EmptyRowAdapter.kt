/*
 * Makes view holders for empty rows by wrapping the view from inflate2 in an EmptyRowViewHolder.
 */
package app.rows2

import android.view.ViewGroup
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class EmptyRowAdapter(layoutRes: Int) : ViewHolderFactory<Labeled>(layoutRes) {
    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> = EmptyRowViewHolder(inflate2(viewGroup))
}
