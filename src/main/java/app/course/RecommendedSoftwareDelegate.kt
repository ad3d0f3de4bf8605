/*
 * Builds recommended software item holders from the given layout. Unlike the review delegate, it
 * passes no listener to them.
 */
package app.course

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory

class RecommendedSoftwareDelegate(@LayoutRes layoutRes: Int) : ViewHolderFactory<Labeled>(layoutRes) {
    override fun createViewHolder(viewGroup: ViewGroup) = RecommendedSoftwareViewHolder(inflate(viewGroup))
}
