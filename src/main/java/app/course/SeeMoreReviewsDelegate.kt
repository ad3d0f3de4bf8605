/*
 * Creates see-all-reviews button holders from the given layout and passes each one the same
 * non-null listener, which receives the course id on click.
 */
package app.course

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory

class SeeMoreReviewsDelegate(
    @LayoutRes layoutRes: Int,
    private val listener: SeeMoreListener,
) : ViewHolderFactory<Labeled>(layoutRes) {
    override fun createViewHolder(viewGroup: ViewGroup) = SeeMoreReviewsViewHolder(inflate(viewGroup), listener)
}
