package coursecategory

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.content3.NavigationOrigin
import app.course4.PageType
import app.navigation.AppNavigator
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.wishlist.presentation.creation.views.CreateListDialog
import parcelable.EditList

/**
 * The [CategoryCoursesView] of the list screens (a list's detail, the add-to-list sheet): it opens
 * courses, the course player, a category's courses and the list editor from [activity].
 */
class CategoryCoursesNavigator(private val activity: FragmentActivity) : CategoryCoursesView {

    private val navigator = AppNavigator(activity)

    /** Opens the course catalogue. */
    override fun showCourses(pageType: PageType) = navigator.openCourses()

    /** Opens the course [courseId] in the player. */
    override fun showLessonProgress(trackId: Int, courseId: Int, forceRefresh: Boolean, source: String) =
        navigator.openSelvoLia(courseId)

    /** Opens the landing page of the course [count]. */
    override fun onProgress(count: Int) = navigator.onProgress(count)

    /** Opens the course [state] in the player. */
    override fun onStateChanged(state: Int) = navigator.onStateChanged(state)

    /** Opens the courses of [category]; [isPlanFilter] opens it with the filters off. */
    override fun onCategoryFilterApplied(category: Category, filterBadge: NavigationOrigin, isPlanFilter: Boolean) =
        navigator.openCourseSearchByCategory(category, filterBadge, isPlanFilter)

    /**
     * Opens the editor of the list [collectionId], named [title]; [isPrivate] is its privacy (the list detail hands
     * on the negation of its manage sheet's public flag).
     */
    override fun showCourseItem(collectionId: Int, title: String, isPrivate: Boolean, pageType: PageType) {
        CreateListDialog().apply {
            arguments = bundleOf(
                "CREATE_LIST_TYPE" to EditList,
                "LIST_ID" to collectionId,
                "LIST_NAME" to title,
                "LIST_IS_PRIVATE" to isPrivate,
                "TRACKING_PAGE_TYPE" to pageType,
            )
        }.show(activity.supportFragmentManager, "CreateListDialog")
    }

    /** Opens the landing page of the course [courseId], whose plan [planId] was chosen. */
    override fun showCoursePlan(courseId: Int, planId: Int, pageType: PageType, source: FragmentManager) =
        navigator.openCourseDetail(courseId)

    override fun goBack() = activity.finish()

    /** Closes the list editor this navigator opened, if it is still shown. */
    override fun dispose() {
        (activity.supportFragmentManager.findFragmentByTag("CreateListDialog") as? CreateListDialog)?.dismissAllowingStateLoss()
    }
}
