/*
 * Builds project-card view holders from the given layout by inflating it into the parent, and
 * hands every holder the same listener; that listener may be null, in which case taps do nothing.
 */
package app.dorvonor

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class UserCurrentProjectDelegate(
    @LayoutRes layout: Int,
    private val listener: ProjectActionListener?
) : ViewHolderFactory<Labeled>(layout) {
    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<Identifiable> {
        return UserCurrentProjectViewHolder(
            inflate(viewGroup),
            listener
        )
    }
}
