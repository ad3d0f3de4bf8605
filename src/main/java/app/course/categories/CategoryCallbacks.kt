/*
 * Callbacks a category screen's host implements on top of NavigationHandler: a category filter
 * applied with its origin and deep-link flag, state changes and progress counts.
 */
package app.course.categories

import app.navigation2.NavigationHandler
import org.dalririx.courses_core.domain.entities.Category
import app.content3.NavigationOrigin

interface CategoryCallbacks : NavigationHandler {

    fun onCategoryFilterApplied(
        category: Category,
        navigationOrigin: NavigationOrigin,
        fromDeepLink: Boolean
    )

    fun onStateChanged(newState: Int)

    fun onProgress(count: Int)
}
