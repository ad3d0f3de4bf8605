/*
 * Factory that inflates the given layout and builds a ResourceFileViewHolder on it, handing every
 * holder the same optional listener so row events reach one ResourceFileListener.
 */
package app.course.rows

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

internal class ResourceFileDelegate(
    @LayoutRes layoutId: Int,
    private val listener: ResourceFileListener?
    ) : ViewHolderFactory<Labeled>(layoutId) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<Identifiable> =
        ResourceFileViewHolder(
            rootView = inflateView(parent),
            listener = listener
        )

}
