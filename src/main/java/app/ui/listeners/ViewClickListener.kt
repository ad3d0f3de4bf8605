/*
 * A click listener with two behaviours picked by kind: 0 applies the carousel's category as a
 * filter through its router, and any other kind applies a player's video settings. The target is
 * cast per kind, so it must be a CarouselView for 0 and a CustomPlayerView otherwise.
 */
package app.ui.listeners

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import org.dalririx.carousels.basic.presentation.view.CarouselView
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.player.main.presentation.views.CustomPlayerView

class ViewClickListener(val target: ConstraintLayout, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val carousel = target as CarouselView
                // A null viewType or router ends the click quietly, before any Category is built.
                val viewType = carousel.viewType ?: return
                val router = CarouselView.getRouterOf(carousel) ?: return
                // Every Category field comes from viewType; a null filter gives null filters
                // rather than an empty list, and fromDeepLink is passed as true on this path.
                router.onCategoryFilterApplied(
                    category = Category(
                        id = viewType.categoryId,
                        name = viewType.title,
                        order = viewType.order,
                        filters = viewType.filter?.let { listOf(it) },
                        defaultFilter = viewType.filterParams,
                        courses = viewType.viewMoreCoursesList,
                        catalog = viewType.catalog
                    ),
                    navigationOrigin = carousel.navigationOrigin,
                    fromDeepLink = true
                )
            }

            else -> {
                val player = target as CustomPlayerView
                CustomPlayerView.onVideoSettingsApplied(player)
            }
        }
    }
}
