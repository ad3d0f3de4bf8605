/*
 * Binds a GarmeDorRow by passing its blog posts and the delegate's NavigationOrigin to the
 * GarmeDorView slider. Any other item type throws ClassCastException at the cast.
 */
package garmedor

import android.view.View
import app.content3.NavigationOrigin
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import org.dalririx.carousels.blog.presentation.views.GarmeDorView

class GarmeDorViewHolder(
    view: View, private val origin: NavigationOrigin
) : BaseViewHolder<Identifiable>(view) {
    private val slider: GarmeDorView = view.findViewById(R.id.blog_slider)

    override fun bindItem(item: Identifiable) {
        val i = item as GarmeDorRow
        slider.bind(i.blogPosts, origin)
    }
}
