/*
 * Builds review header view holders by inflating the given layout. Unlike the review body
 * delegate, it passes no listener.
 */
package app.course

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory

class CourseReviewHeaderDelegate(@LayoutRes layoutRes: Int) : ViewHolderFactory<Labeled>(layoutRes) {
    override fun createViewHolder(viewGroup: ViewGroup) = CourseReviewHeaderViewHolder(inflate(viewGroup))
}
