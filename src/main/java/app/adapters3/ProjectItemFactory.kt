/*
 * Maps two keys to the post row and lesson delegates, both built with the same
 * ImageCarouselCallbacks and no cast. Any other key gets an EmptyRowAdapter.
 */
package app.adapters3

import app.comments.ui.ImageCarouselCallbacks
import app.comments.ui.LessonAdapterFactory
import app.comments.ui.PostRowDelegate
import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.viewholder4.ViewHolderFactory

/**
 * @property listener Implementation of the [ImageCarouselCallbacks] interface.
 */
class ProjectItemFactory(private val listener: ImageCarouselCallbacks) : PageProvider<Labeled> {

    /**
     * The key that selects a delegate is also passed to that delegate's constructor.
     */
    override fun pageAt(position: Int): ViewHolderFactory<Labeled> {
        return when (position) {
            2131558738 -> PostRowDelegate(position, listener)
            2131558737 -> LessonAdapterFactory(position, listener)
            else -> EmptyRowAdapter(position)
        }
    }
}
