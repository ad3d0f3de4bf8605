package courselists

import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.viewholder4.ViewHolderFactory
import courseslist.CourseListCallback
import courseslist.CourseRowActionListener
import courseslist.CourseRowClickListener
import courseslist.CoursesListRowDelegate
import courseslist.CoursesListSkeletonDelegate
import org.dalririx.R

/**
 * The rows of the wishlists grids: a course list (tapped, or its edit icon tapped) and the list
 * placeholder shown while a page loads. Any other view type gets an empty row.
 */
class CategoryLiveCoursesCallback(
    private val clickListener: CourseRowClickListener?,
    private val actionListener: CourseRowActionListener?,
) : PageProvider<Labeled> {

    /**
     * The add-to-wishlist dialog's grid: its lists are not editable, so tapping a list is its
     * action (the course goes into that list).
     */
    constructor(callback: CourseListCallback, actionListener: CourseRowActionListener) : this(
        object : CourseRowClickListener {
            override fun onItemClicked(itemId: Int, title: String, showIncludedFlag: Boolean) =
                actionListener.onItemAction(itemId, 0, false, title)
        },
        actionListener,
    )

    override fun pageAt(position: Int): ViewHolderFactory<Labeled> = when (position) {
        R.layout.layout_courses_list_row -> CoursesListRowDelegate(position, actionListener, clickListener)
        R.layout.layout_courses_list_row_skeleton -> CoursesListSkeletonDelegate(position, null)
        else -> EmptyRowAdapter(position)
    }
}
