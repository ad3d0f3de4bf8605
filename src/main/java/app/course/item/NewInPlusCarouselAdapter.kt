/*
 * Creates the view holder for the "new in Plus" carousel row. The factory inflates its layout into
 * a `CarouselNewInPlusView`. The holder wraps that view in a `ProxyFunction` and, on each bind,
 * pushes a content row's carousel type, courses, navigation origin, position and title into it.
 */
package app.course.item

import android.view.View
import android.view.ViewGroup
import app.adapters.ProxyFunction
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder
import org.dalririx.carousels.basic.presentation.view.CarouselNewInPlusView

class NewInPlusCarouselAdapter(layoutRes: Int) : ViewHolderFactory<Labeled>(layoutRes) {
    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> =
        NewInPlusCarouselViewHolder(inflate2(viewGroup))

    class NewInPlusCarouselViewHolder(view: View) : BaseViewHolder<Identifiable>(view) {
        // The root view must be a `CarouselNewInPlusView`, or construction throws; `bindItem`
        // casts the proxy's payload back to that type.
        val binding = ProxyFunction(view as CarouselNewInPlusView, 3)

        override fun bindItem(row: Identifiable) {
            val newInPlusCarouselRow = row as NewInPlusCarouselRow

            // The `when` is exhaustive over the sealed `Type`, so adding a subtype requires a new
            // branch here.
            when (val type = newInPlusCarouselRow.type) {
                is NewInPlusCarouselRow.Type.Content -> {
                    (binding.payload as CarouselNewInPlusView).bindContent(
                        type.carouselViewType,
                        type.courses,
                        type.navigationOrigin,
                        type.position,
                    )
                    (binding.payload as CarouselNewInPlusView).setViewTitle(type.carouselViewType.title)
                }

                // A default row binds nothing, so a recycled view keeps whatever content it showed
                // before.
                NewInPlusCarouselRow.Type.Default -> {}
            }
        }
    }
}
