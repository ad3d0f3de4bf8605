/*
 * Inflates its layout into a SpacerViewHolder. Spacer rows take no listener, so the factory needs
 * only the layout.
 */
package app.course.rows

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder
import app.paging.Identifiable
import app.paging.Labeled

class SpacerAdapter(
    @LayoutRes layoutRes: Int
) : ViewHolderFactory<Labeled>(layoutRes) {

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<Identifiable> = SpacerViewHolder(
        view = inflate(viewGroup = viewGroup)
    )
}
