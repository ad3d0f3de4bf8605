/*
 * Builds a FeaturedProjectItemViewHolder for each item row from the layout given at construction,
 * and passes the optional listener on so that a content click can report its id.
 */
package norvonix

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.listener.ValueListener
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class FeaturedProjectItemAdapter(
    @LayoutRes layoutRes: Int,
    private val listener: ValueListener?,
) : ViewHolderFactory<Labeled>(layoutRes)  {

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> {
        return FeaturedProjectItemViewHolder(
            view = inflate(viewGroup),
            listener = listener
        )
    }
}
