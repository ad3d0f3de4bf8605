/*
 * Callback contract for category lists that adds progress reports and category filter selection to
 * NavigationHandler.
 */
package listeners

import app.content3.NavigationOrigin
import app.navigation2.NavigationHandler
import org.dalririx.courses_core.domain.entities.Category

interface CategoryItemListener : NavigationHandler {

    fun onProgress(progress: Int)

    fun onCategoryFilterApplied(category: Category, origin: NavigationOrigin, toLeaf: Boolean)
}
