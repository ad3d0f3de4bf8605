/*
 * Inflates the carousel layout given at construction and returns an ImageCarouselViewHolder that
 * forwards carousel events to the optional listener.
 */
package app.comments.ui

import android.view.ViewGroup
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class ImageCarouselRowDelegate(layoutRes:Int, private val listener: ImageCarouselListener?) : ViewHolderFactory<Labeled>(layoutRes) {
    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<Labeled> {
        val rootView = inflate(viewGroup)
        return ImageCarouselViewHolder(rootView, listener)
    }
}
