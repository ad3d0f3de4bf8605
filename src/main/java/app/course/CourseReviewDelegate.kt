/*
 * Builds the view holder for course review body rows by inflating the given layout and passing
 * each holder the optional action listener.
 */
package app.course

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory

class CourseReviewDelegate(@LayoutRes layoutRes: Int, private val listener: CourseActionListener?) : ViewHolderFactory<Labeled>(layoutRes) {
    override fun createViewHolder(viewGroup: ViewGroup) = CourseReviewViewHolder(inflate(viewGroup), listener)
}
