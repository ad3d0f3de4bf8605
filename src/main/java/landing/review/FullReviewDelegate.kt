/*
 * Supplies the list adapter with FullReviewViewHolder rows inflated from the given layout, each
 * sharing the one ReviewCallbacks instance.
 */
package landing.review

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class FullReviewDelegate(
    @LayoutRes layoutId: Int,
    private val callbacks: ReviewCallbacks
) : ViewHolderFactory<Labeled>(layoutId) {

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<Labeled> =
        FullReviewViewHolder(inflate(viewGroup), callbacks)
}
