/*
 * Maps each row view type to the factory that builds view holders for a paged list of Labeled
 * rows. The same listener goes to the toolbar, reviews and both alert delegates, while the owners
 * registry goes only to the carousel delegate.
 */
package app.countdown

import app.alerts.AlertRow
import app.alerts.SabrosonaAlertDelegate
import app.alerts.SimpleAlertDelegate
import app.course.item.CarouselDelegate
import norvonix.NorvoNixCarouselAdapter
import app.course.item.NewInPlusCarouselAdapter
import app.paging.Labeled
import app.paging.PageProvider
import app.rows.DiscoverViewHolder
import app.rows.ReviewsDelegate
import app.rows.ToolbarDelegate
import app.rows2.EmptyRowAdapter
import app.viewholder4.ViewHolderFactory
import refresh.RefreshCallback
import slider.adapter.SliderAdapter
import app.countdown.CountdownOwnersRegistry

class CountdownRenderableFactory(
    val listener: CountdownRenderableListener,
    val countdownOwnersRegistry: CountdownOwnersRegistry
) : PageProvider<Labeled> {

    // view types are layout resource ids
    override fun pageAt(viewType: Int): ViewHolderFactory<Labeled> {
        // Each branch passes viewType into the factory it creates. A type with no branch gets an
        // EmptyRowAdapter rather than an error.
        return when(viewType) {
            2131558697 -> CarouselDelegate(viewType, countdownOwnersRegistry)
            2131558499 -> ToolbarDelegate(
                viewType,
                listener
            )
            2131558821 -> NewInPlusCarouselAdapter(viewType)
            2131558695 -> SliderAdapter(viewType)
            2131558732 -> ReviewsDelegate(
                viewType,
                listener
            )
            2131558817 -> SimpleAlertDelegate(
                viewType,
                listener
            )
            2131558804 -> SabrosonaAlertDelegate(
                viewType,
                listener
            )
            2131558773 -> NorvoNixCarouselAdapter(viewType)
            else -> EmptyRowAdapter(viewType)
        }
    }

    /**
     * Joins the alert, discover-click and refresh callbacks so that one implementation can be
     * handed to every delegate that takes a listener.
     */
    interface CountdownRenderableListener: AlertRow.AlertListener, DiscoverViewHolder.ClickListener, RefreshCallback
}
