/*
 * Picks the image carousel row or the editor image row by key, giving both the same
 * ImageCarouselListener without any cast. Any other key gets an EmptyRowAdapter.
 */
package app.adapters3

import app.comments.ui.EditorImageRowDelegate
import app.comments.ui.ImageCarouselListener
import app.comments.ui.ImageCarouselRowDelegate
import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.viewholder4.ViewHolderFactory

class CourseItemFactory(private val listener: ImageCarouselListener) : PageProvider<Labeled> {

    override fun pageAt(position: Int): ViewHolderFactory<Labeled> {
        return when (position) {
            2131558740 -> ImageCarouselRowDelegate(position, listener)
            2131558739 -> EditorImageRowDelegate(position, listener)
            else -> EmptyRowAdapter(position)
        }
    }

}
