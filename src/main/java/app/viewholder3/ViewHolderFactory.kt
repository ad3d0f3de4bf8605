/*
 * Chooses a row delegate for each view type, where the view type is a layout resource id.
 * countdownOwnersRegistry goes only to the carousel delegate, and origin goes only to
 * GarmeDorDelegate. Every delegate also receives the view type it was built for.
 */
package app.viewholder3

import app.content3.NavigationOrigin
import app.countdown.CountdownOwnersRegistry
import app.course.item.CarouselDelegate
import app.paging.Labeled
import app.paging.PageProvider
import app.viewholder4.ViewHolderFactory as RowDelegate
import app.rows2.EmptyRowAdapter
import garmedor.GarmeDorDelegate
import norvonix.NorvoNixCarouselAdapter

class ViewHolderFactory(val countdownOwnersRegistry: CountdownOwnersRegistry,
                        val origin: NavigationOrigin) : PageProvider<Labeled> {

    /**
     * Any view type not listed falls back to EmptyRowAdapter, so an unknown layout id yields an
     * empty row instead of an error.
     */
    override fun pageAt(viewType: Int) : RowDelegate<Labeled> = when(viewType) {
        R.layout.row_remote_carousel -> CarouselDelegate(viewType, countdownOwnersRegistry)
        R.layout.row_blog_posts      -> GarmeDorDelegate(viewType, origin)
        R.layout.library_norvonix_carousel_view -> NorvoNixCarouselAdapter(viewType)
        else -> EmptyRowAdapter(viewType)
    }
}
