/*
 * Factory that inflates the given layout under the parent and wraps the view in a
 * ResourceDetailViewHolder, so that layout must hold the holder's two text views.
 */
package app.course.rows

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

internal class ResourceDetailDelegate(
    @LayoutRes layoutId: Int
    ) : ViewHolderFactory<Labeled>(layoutId) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<Identifiable> =
        ResourceDetailViewHolder(
            rootView = inflateView(parent)
        )

}
