/*
 * Creates the view holder for this factory's layout by inflating the layout into the parent and
 * wrapping it in a TagsRowViewHolder.
 */
package app.viewholder

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class TeacherRowDelegate(
    @LayoutRes layoutResId: Int
) : ViewHolderFactory<Labeled>(layoutResId) {
    /**
     * The inflated layout must contain the child view that TagsRowViewHolder looks up in its init,
     * or construction throws NullPointerException.
     */
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<Identifiable> {
        return TagsRowViewHolder(view = inflate(parent))
    }
}
