package app.ui.actions

import app.content3.NavigationOrigin
import app.evdano.CourseCategoryView
import org.dalririx.courses_core.domain.entities.Category

/**
 * The category filter call under the parameter names of the other version of the my-courses screen:
 * [navigationOrigin] is the origin and [notify] whether the filter is tracked.
 */
internal fun CourseCategoryView.onCategoryFilterApplied(category: Category, navigationOrigin: NavigationOrigin, notify: Boolean) =
    onCategoryFilterApplied(category, origin = navigationOrigin, shouldTrack = notify)
