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

    /** A list's new [state], as the wish list detail hands it on (see [onStateChanged]). */
    fun showState(state: Int) = onStateChanged(state)

    /** A list's progress [count], as the wish list detail hands it on (see [onProgress]). */
    fun showProgress(count: Int) = onProgress(count)
    fun onCategoryFilterApplied(category: Category, filterBadge: NavigationOrigin, isPlanFilter: Boolean)
    fun showCourseItem(collectionId: Int, title: String, isFeatured: Boolean, pageType: PageType)
    /**
     * source here is the fragment type FragmentManager, unlike the String source in showLessonProgress.
     */
    fun showCoursePlan(courseId: Int, planId: Int, pageType: PageType, source: FragmentManager)

    /** Asks for the name of a new list that will hold [courseId] (the create-list dialog). */
    fun showCreateListDialog(courseId: Int, categoryId: Int, pageType: PageType, fragmentManager: androidx.fragment.app.FragmentManager) {
        org.dalririx.wishlist.presentation.creation.views.CreateListDialog().apply {
            arguments = androidx.core.os.bundleOf(
                "CREATE_LIST_TYPE" to parcelable.CreateListWithCourse,
                "COURSE_ID" to courseId,
                "CATEGORY_ID" to categoryId,
                "TRACKING_PAGE_TYPE" to pageType,
            )
        }.show(fragmentManager, "CreateListDialog")
    }
}
