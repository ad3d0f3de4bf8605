/*
 * Builds a LessonViewHolder for each view inflated from the given layout and passes it the
 * carousel callbacks.
 */
package app.comments.ui

import android.view.ViewGroup
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class PostRowDelegate(
    layoutRes: Int,
    val actions: ImageCarouselCallbacks
) : ViewHolderFactory<Labeled>(layoutRes) {

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> {
        return LessonViewHolder(inflateView(viewGroup), actions)
    }
}
