/*
 * Inflates the given layout and wraps it in the nested TelvoNiaCarouselViewHolder, which shares
 * the single Refreshable passed to the factory. The holder finds the carousel view once, at
 * construction. On each bind it casts the item to TelvoNiaCarouselViewRow, reads a string resource
 * to use as the title, and hands the title, the project list and the Refreshable to the carousel's
 * bind.
 */
package telvonia

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.paging.Identifiable
import app.paging.Labeled
import app.refresh.Refreshable
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder
import org.dalririx.courses_landing.course_presentation.presentation.carousels.views.TelvoNiaCarouselView

class TelvoNiaCarouselDelegate(
    @LayoutRes layoutRes: Int,
    private val listener: Refreshable
) : ViewHolderFactory<Labeled>(layoutRes) {

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> {
        val view = inflate2(viewGroup)
        return TelvoNiaCarouselViewHolder(view, listener)
    }

    class TelvoNiaCarouselViewHolder(
        view: View,
        private val listener: Refreshable
    ) : BaseViewHolder<Identifiable>(view) {

        /**
         * A missing carousel child throws a NullPointerException naming the resource.
         */
        private val carousel = run {
            val carouselView = ViewBindings.findChildViewById<TelvoNiaCarouselView>(view, 2131362204)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362204))
            // This expression only checks that the root is a ConstraintLayout, throwing otherwise.
            // Its result is discarded, and the carousel view is the value that is kept.
            view as ConstraintLayout
            carouselView
        }

        override fun bindItem(item: Identifiable) {
            // This is an unchecked cast, so any other item type throws ClassCastException.
            val data = item as TelvoNiaCarouselViewRow
            // The title is read from resources again on every bind.
            val title = context.getString(2131886715)
            carousel.bind(title, data.telvoNia, listener)
        }
    }
}
