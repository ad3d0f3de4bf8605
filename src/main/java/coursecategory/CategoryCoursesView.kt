package coursecategory

import androidx.fragment.app.FragmentManager

import app.content3.NavigationOrigin
import app.course4.PageType
import app.navigation2.NavigationHandler

import org.dalririx.courses_core.domain.entities.Category

/**
 * Screen callbacks for a category listing, plus the navigation methods inherited from
 * NavigationHandler.
 */
interface CategoryCoursesView : NavigationHandler {
    fun showCourses(pageType: PageType)
    fun showLessonProgress(trackId: Int, courseId: Int, forceRefresh: Boolean, source: String)
    fun onProgress(count: Int)
    fun onStateChanged(state: Int)
    fun onCategoryFilterApplied(category: Category, filterBadge: NavigationOrigin, isPlanFilter: Boolean)
    fun showCourseItem(collectionId: Int, title: String, isFeatured: Boolean, pageType: PageType)
    /**
     * source here is the fragment type FragmentManager, unlike the String source in showLessonProgress.
     */
    fun showCoursePlan(courseId: Int, planId: Int, pageType: PageType, source: FragmentManager)
}
