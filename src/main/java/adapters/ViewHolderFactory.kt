/*
 * Maps a layout resource id to the factory that builds rows for it, so one adapter can mix
 * headers, images, text, embeds, video, comments, carousels and next-item rows. The Int passed to
 * pageAt acts as the view type and is also passed on to the chosen factory. Factories that react
 * to taps receive the one CourseItemListener given to the constructor.
 */
package adapters

import app.paging.Labeled
import app.paging.PageProvider
import app.course.item.CarouselViewDelegate
import app.course.item.NextItemDelegate
import app.projectviewer.EmbedDelegate
import app.projectviewer.ImageDelegate
import app.projectviewer.ListenerRowDelegate
import app.projectviewer.ProjectHeaderDelegate
import app.projectviewer.ProjectViewerCommentsRow
import app.projectviewer.ProjectViewerVideoAdapter
import app.projectviewer.TextRowDelegate
import app.rows2.EmptyRowAdapter
import app.viewholder4.ViewHolderFactory as ItemViewHolderFactory
import app.viewholder4.ItemViewHolderFactory as LayoutViewHolderFactory

class ViewHolderFactory(
    private val listener: CourseItemListener
) : PageProvider<Labeled> {
    /**
     * Each call builds a new factory object; ids with no matching branch get EmptyRowAdapter, so
     * unknown view types still produce a factory.
     */
    override fun pageAt(position: Int): ItemViewHolderFactory<Labeled> =
        when(position) {
            R.layout.item_viewer_header -> ProjectHeaderDelegate(position, listener)
            R.layout.item_viewer_image -> ImageDelegate(position, listener)
            R.layout.item_viewer_paragraph -> TextRowDelegate(position)
            R.layout.item_viewer_embed -> EmbedDelegate(position)
            R.layout.item_viewer_video -> ProjectViewerVideoAdapter(position)
            // The same listener object fills both listener parameters, since CourseItemListener
            // combines several listener interfaces.
            R.layout.view_item_comments -> ProjectViewerCommentsRow.CommentsDelegate(position, listener, listener)
            R.layout.item_viewer_listener_row -> ListenerRowDelegate(position, listener)
            R.layout.view_next_item -> NextItemDelegate(position, listener)
            R.layout.adapter_carousel_item -> CarouselViewDelegate(position, listener)
            // This branch is matched by a raw integer instead of an R constant and yields the
            // plain layout factory.
            2131558793 -> LayoutViewHolderFactory(position)
            else -> EmptyRowAdapter(position) as ItemViewHolderFactory<Labeled>
        }
}
