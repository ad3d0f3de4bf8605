/*
 * Builds SingleImageViewHolder instances for the given layout and hands each one the factory's
 * optional carousel callbacks.
 */
package app.comments.ui

import android.view.ViewGroup
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class LessonAdapterFactory(
    layoutRes: Int,
    val listener: ImageCarouselCallbacks?
) : ViewHolderFactory<Labeled>(layoutRes) {

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> {
        return SingleImageViewHolder(inflate2(viewGroup), listener)
    }
}
