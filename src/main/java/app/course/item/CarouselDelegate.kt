/*
 * Creates holders for the course carousel row and binds a CarouselViewRow into the CarouselView
 * that the layout inflates. Each new holder wraps the view in a FixScrollParentViewAdapter and
 * adds it to the shared CountdownOwnersRegistry, so the owners list grows by one per holder
 * created. Binding either shows the title, the see-more setup and the courses, or resets the view
 * to its loading placeholder when the row has no courses.
 */
package app.course.item

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.annotation.LayoutRes
import bindings.FixScrollParentViewAdapter
import converters.BooleanConverter
import app.viewholder4.ViewHolderFactory
import app.ui.listeners.CarouselInitializer
import org.dalririx.carousels.basic.presentation.view.CarouselView
import app.paging.Identifiable
import app.paging.Labeled
import app.countdown.CountdownOwnersRegistry
import app.viewholder5.BaseViewHolder
import app.ui.setVisible
import app.ui.submitRenderables
import viewutils.ViewUtils

class CarouselDelegate(
    @LayoutRes layoutRes: Int,
    val countdownOwnersRegistry: CountdownOwnersRegistry
) : ViewHolderFactory<Labeled>(layoutRes) {

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> =
        CarouselViewHolder(inflate(viewGroup), countdownOwnersRegistry)

    class CarouselViewHolder(view: View, countdownOwnersRegistry: CountdownOwnersRegistry) : BaseViewHolder<Identifiable>(view) {

        val binding: FixScrollParentViewAdapter

        init {
            // The inflated layout root must itself be a CarouselView; any other root throws
            // ClassCastException here.
            val carouselView = view as CarouselView
            binding = FixScrollParentViewAdapter(carouselView, 6)
            // Registration happens on creation rather than on bind, so a recycled holder is added
            // only once.
            countdownOwnersRegistry.owners.add(carouselView)
        }

        override fun bindItem(item: Identifiable) {
            val carouselViewRow = item as CarouselViewRow
            val courses = carouselViewRow.courses
            // When hasItems reports no courses, the view drops whatever it showed from its
            // previous bind.
            if (BooleanConverter.hasItems(courses)) {
                val carouselViewType = carouselViewRow.carouselViewType
                (binding.view as CarouselView).setViewTitle(carouselViewType.title)
                val carouselView = binding.view as CarouselView
                // enableSeeMore is the condition handed to invokeIf, together with a
                // CarouselInitializer for this view.
                ViewUtils.invokeIf(CarouselInitializer(carouselView), carouselViewRow.enableSeeMore)
                // hasItems has already passed, but this explicit check lets courses be used as a
                // non-null list.
                if (courses != null) {
                    // The row's navigation origin and carousel position go along with the courses.
                    carouselView.showCourses(
                        carouselViewType,
                        courses,
                        carouselViewRow.navigationOrigin,
                        carouselViewRow.position
                    )
                }
            } else {
                // Back to the placeholder a new holder shows: the shimmer, no title, no courses.
                val carouselView = binding.view as CarouselView
                carouselView.binding.shimmerLayout.setVisible()
                (carouselView.binding.subtitleText as TextView).text = ""
                (carouselView.binding.recyclerView as RecyclerView).submitRenderables(emptyList(), null)
            }
        }
    }
}
