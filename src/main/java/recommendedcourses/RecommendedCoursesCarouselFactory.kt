/*
 * Creates the view holder for a recommended-courses row. The factory inflates the row layout, and
 * the holder finds its CarouselView once, at construction. Each bind fills that carousel from a
 * RecommendedCoursesCarouselRow. The listener given to the factory reaches every holder it creates
 * and is set on the carousel on each bind.
 */
package recommendedcourses

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import carouselconfig.CarouselConfig
import carousellisteners.CoursesCarouselListener
import carouseltasks.CarouselViewTask
import org.dalririx.carousels.basic.presentation.view.CarouselView
import rowfactories.RowViewHolderFactory
import rowholders.RowViewHolder
import rows.ListItem
import rows.RowItem
import app.callbacks.ViewHolderBinding
import viewutils.ViewExtensions

class RecommendedCoursesCarouselFactory(
    viewType: Int,
    val listener: CoursesCarouselListener,
) : RowViewHolderFactory<RowItem>(viewType) {

    override fun createViewHolder(viewGroup: ViewGroup): RowViewHolder {
        return RecommendedCoursesCarouselViewHolder(inflate(viewGroup), listener)
    }

    class RecommendedCoursesCarouselViewHolder(
        val view: View,
        val listener: CoursesCarouselListener,
    ) : RowViewHolder(view) {

        val binding: ViewHolderBinding

        init {
            // Binds the carousel of the row layout by hand
            val carousel: CarouselView? = ViewExtensions.findChildViewById(view, 2131362017)
            if (carousel == null) {
                val message = "Missing required view with ID: " + view.resources.getResourceName(2131362017)
                throw NullPointerException(message)
            }
            // This cast throws if the root is not a ConstraintLayout.
            view as ConstraintLayout
            binding = ViewHolderBinding(carousel, 3)
        }

        override fun bind(item: ListItem) {
            // Any other row type here throws a ClassCastException.
            item as RecommendedCoursesCarouselRow

            (binding.view as CarouselView).setListener(listener)
            val title = view.resources.getString(item.titleRes)
            val carousel = binding.view as CarouselView
            carousel.setViewTitle(title)
            ViewExtensions.execute(CarouselViewTask(carousel), false)
            carousel.showCourses(CarouselConfig(), item.courses, item.navigationOrigin, null)
        }
    }
}
