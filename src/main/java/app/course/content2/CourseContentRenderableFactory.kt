/*
 * Maps a layout resource id to the view holder factory that renders rows of that layout in the
 * course content list. One listener is shared: lesson rows get it as their download listener, and
 * the tab bar row gets it as well. A layout id with no branch throws instead of returning a
 * default.
 */
package app.course.content2

import android.content.res.Resources
import androidx.annotation.LayoutRes
import app.aldaren.AldaRenTabBarDelegate
import app.lessons.list.LessonAdapter
import app.lessons.list.UnitAdapter
import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.viewholder4.ItemViewHolderFactory
import app.viewholder4.ViewHolderFactory
import course.rows.ChildCourseTitleAdapter
import course.rows.CourseContentLessonHeaderAdapter
import course.rows.CourseSummaryAdapter

/**
 * The listener is kept for the factory's lifetime and handed to every LessonAdapter and
 * AldaRenTabBarDelegate it builds.
 */
internal class CourseContentRenderableFactory(private val courseContentListener: CourseContentListener) : PageProvider<Labeled> {
    /**
     * Each call builds a new factory and passes the same page id in as its layout, so
     * item_course_content_lesson yields a LessonAdapter that inflates item_course_content_lesson.
     */
    override fun pageAt(@LayoutRes page: Int): ViewHolderFactory<Labeled> {
        return when (page) {
            R.layout.item_course_summary -> CourseSummaryAdapter(page)
            R.layout.item_course_summary_shimmer -> EmptyRowAdapter(page)
            R.layout.rv_item_unit_header -> UnitAdapter(page)
            // Only lesson rows get the listener as downloadListener; the summary, header and title
            // rows are built from the layout alone.
            R.layout.item_course_content_lesson -> LessonAdapter(layoutRes = page, downloadListener = courseContentListener)
            R.layout.item_course_lesson_unwatched -> ItemViewHolderFactory(page)
            R.layout.item_course_content_lesson_header -> CourseContentLessonHeaderAdapter(page)
            R.layout.item_component_course_title -> ChildCourseTitleAdapter(page)
            R.layout.item_child_course_tab_bar -> AldaRenTabBarDelegate(page, courseContentListener)
            // The layouts the content rows give (UnitRow, CourseSummaryRow, CourseContentLessonHeaderRow, EmptyRow,
            // CourseUnitSeparator, ChildCourseTitleRow).
            R.layout.item_unit_menu -> UnitAdapter(page)
            // Several adapter types serve two layouts each, such as CourseSummaryAdapter for
            // item_course_summary and row_course_overview_summary; a layout id missing from this
            // when reaches else and throws Resources.NotFoundException.
            R.layout.row_course_overview_summary -> CourseSummaryAdapter(page)
            R.layout.row_course_content_lesson_header -> CourseContentLessonHeaderAdapter(page)
            R.layout.empty_layout -> EmptyRowAdapter(page)
            R.layout.item_course_unit_separator -> ItemViewHolderFactory(page)
            R.layout.row_child_course_title -> ChildCourseTitleAdapter(page)
            else -> throw Resources.NotFoundException("Course content renderable cannot render the R layout provided")
        }
    }
}
