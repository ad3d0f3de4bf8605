package course.content.render

import app.course.DataRowDelegate
import app.course.CourseDescriptionDelegate
import app.course.CourseRequirementsDelegate
import app.course.CourseReviewDelegate
import app.course.CourseReviewHeaderDelegate
import app.course.RecommendedSoftwareDelegate
import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.viewholder.ContentInfoDelegate
import app.viewholder.TeacherDelegate
import app.viewholder.TeacherRowDelegate
import app.viewholder4.ItemViewHolderFactory
import app.viewholder4.ViewHolderFactory
import android.content.res.Resources
import course.CourseInfoAdapter

/**
 * Maps a layout resource id to the view holder factory that renders rows of that layout in the
 * course content list. Each call builds a new factory instance and passes the layout id into it.
 * Any id not listed throws Resources.NotFoundException instead of falling back to a default.
 */
class RenderableFactory : PageProvider<Labeled> {

    override fun pageAt(renderable: Int): ViewHolderFactory<Labeled> = when (renderable) {
        R.layout.row_course_teacher -> TeacherRowDelegate(renderable)
        // The description layout is rendered by TeacherDelegate, while the learning objectives
        // layout further down is rendered by CourseDescriptionDelegate.
        R.layout.row_course_description -> TeacherDelegate(renderable)
        R.layout.row_course_info -> ContentInfoDelegate(renderable)
        R.layout.row_course_unit -> CourseInfoAdapter(renderable)
        // The course's info rows (CourseInfoRow) take the same adapter.
        R.layout.viewholder_course_info -> CourseInfoAdapter(renderable)
        // DataRowDelegate here, and CourseReviewDelegate below, are built with null as their
        // second argument.
        R.layout.row_course_data -> DataRowDelegate(renderable, null)
        R.layout.row_course_requirements -> CourseRequirementsDelegate(renderable)
        R.layout.row_course_learning_objectives -> CourseDescriptionDelegate(renderable)
        // Both the purchase preview and the button layouts share one generic ItemViewHolderFactory
        // branch.
        R.layout.row_purchase_preview, R.layout.layout_button -> ItemViewHolderFactory(renderable)
        R.layout.layout_software_information -> RecommendedSoftwareDelegate(renderable)
        R.layout.layout_empty_course_review -> CourseReviewHeaderDelegate(renderable)
        R.layout.layout_course_review -> CourseReviewDelegate(renderable, null)
        // Rows using layout_float are rendered by EmptyRowAdapter.
        R.layout.layout_float -> EmptyRowAdapter(renderable)
        else -> throw Resources.NotFoundException("Course content renderable cannot render the R layout provided")
    }
}
