/*
 * Binds one blog post to a banner item: its title, a cover loaded with Coil over a gray
 * placeholder, and a fade-in. A debounced tap first passes a SliderItem built from the post to the
 * row's viewState, if one is set, and then reports the post to the listener.
 */
package garmedor

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.home.carousel2.SliderItem
import app.paging.Identifiable
import app.ui.fadeIn
import app.ui.setDebouncedClickListener
import app.viewholder5.BaseViewHolder
import coil.load
import org.koin.core.component.KoinComponent

class GarmeDorItemViewHolder(
    view: View,
    private val listener: BlogPostClickListener,
) : BaseViewHolder<Identifiable>(view), KoinComponent {
    private val thumbnail: ImageView = view.findViewById(R.id.thumbnail)
    private val title: TextView = view.findViewById(R.id.title)

    override fun bindItem(item: Identifiable) {
        // Throws ClassCastException if bound to anything but a GarmeDorItemRow.
        val i = item as GarmeDorItemRow
        with(i) {
            this@GarmeDorItemViewHolder.title.text = blogPost.title

            with(blogPost) {
                this@GarmeDorItemViewHolder.thumbnail.load(cover) {
                    // Coil's allowHardware(false) keeps the loaded bitmap out of hardware memory,
                    // so software code can read its pixels.
                    allowHardware(false)
                    placeholder(R.color.gray)
                }
            }
            thumbnail.fadeIn()

            itemView.setDebouncedClickListener {
                // Nullable post fields become empty strings or empty lists through orEmpty, so the
                // SliderItem never gets nulls.
                with(blogPost) {
                    // The post opens through the row's router, as the slider item its page reads.
                    viewState?.onContentReady(SliderItem(id.orEmpty(), title = title.orEmpty(), link = link.orEmpty(),
                        thumbnail = thumbnail.orEmpty(), cover = cover.orEmpty(), body = body.orEmpty(),
                        otherCourses = courses.orEmpty(), categories = categories.orEmpty()))
                    // Called after the viewState callback, whether or not viewState is null.
                    listener.onBlogPostClick(blogPost)
                }
            }
        }
    }
}
