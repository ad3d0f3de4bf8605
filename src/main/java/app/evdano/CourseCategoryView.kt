/*
 * Declares the callbacks a course category screen gets for page ranges, progress and applied
 * category filters, on top of ProjectViewerCallback.
 */
package app.evdano

import app.content3.NavigationOrigin
import org.dalririx.courses_core.domain.entities.Category
import projectviewer.callbacks.ProjectViewerCallback

interface CourseCategoryView : ProjectViewerCallback {
    fun showPageRange(pageIndex: Int, pageLimit: Int)
    fun onProgress(progress: Int)
    fun onCategoryFilterApplied(
        category: Category,
        origin: NavigationOrigin,
        shouldTrack: Boolean
    )
}
