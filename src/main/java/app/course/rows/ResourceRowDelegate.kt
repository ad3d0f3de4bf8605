/*
 * Factory that inflates the given layout and wraps it in a RowWithClickViewHolder, passing every
 * holder the same ItemSelectListener that was given to the delegate.
 */
package app.course.rows

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

internal class ResourceRowDelegate(
    @LayoutRes layoutId: Int,
    private val listener: ItemSelectListener
) : ViewHolderFactory<Labeled>(layoutId) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<Identifiable> {
        val rootView = inflateView(parent)
        return RowWithClickViewHolder(rootView, listener)
    }

}
