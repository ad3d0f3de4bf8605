/*
 * Picks the row delegate for a course page from the layout resource id it is asked about, and
 * passes that same id into the delegate it builds. Delegates that react to user input also receive
 * the shared actions listener. Any id not matched falls through to an empty row adapter, so the
 * lookup never throws for an unknown layout.
 */
package app.viewholder2

import androidx.lifecycle.LifecycleOwner
import app.coursereview.CoursePresentationActions
import app.course.CourseDescriptionDelegate
import app.course.CourseRequirementsDelegate
import app.course.CourseReviewDelegate
import app.course.CourseReviewHeaderDelegate
import app.course.DataRowDelegate
import app.course.RecommendedSoftwareDelegate
import app.course.SeeMoreReviewsDelegate
import app.course.TeacherBioRowDelegate
import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.viewholder4.ItemViewHolderFactory
import app.viewholder4.ViewHolderFactory
import telvonia.TelvoNiaCarouselDelegate
import briravio.rows.IxveNiaDelegate
import recommendedcourses.RecommendedCoursesCarouselFactory

/**
 * Holds the listener and the lifecycle owner for the factory's whole lifetime and hands the same
 * instances to every delegate that needs them.
 */
class HolderFactory constructor(
    val listener: CoursePresentationActions,
    val viewLifecycleOwner: LifecycleOwner
) : PageProvider<Labeled> {

    /**
     * Although named like an index, i is compared against layout resource ids, not list positions.
     * Each call builds a new delegate, and nothing is cached between calls.
     */
    override fun pageAt(i: Int): ViewHolderFactory<Labeled> =
        when (i) {
            R.layout.course_review_header -> CourseReviewHeaderDelegate(i)
            R.layout.course_review_body -> CourseReviewDelegate(i, listener)
            R.layout.course_see_all_reviews -> SeeMoreReviewsDelegate(i, listener)
            R.layout.course_teacher_row -> TeacherBioRowDelegate(i, listener)
            R.layout.recommended_courses -> RecommendedCoursesCarouselFactory(
                i,
                listener
            )
            // The project title and footer layouts share one generic factory, and the id passed in
            // is the only thing that tells them apart.
            R.layout.row_course_project_title, R.layout.row_course_project_footer -> ItemViewHolderFactory(
                i
            )
            R.layout.course_recommended_software -> RecommendedSoftwareDelegate(i)
            R.layout.course_data_row -> DataRowDelegate(i, listener)
            R.layout.carousel_course_carousel -> TelvoNiaCarouselDelegate(
                i,
                listener
            )
            R.layout.course_requirements -> CourseRequirementsDelegate(i)
            R.layout.course_description -> CourseDescriptionDelegate(i)
            // This is the only delegate that receives the view lifecycle owner.
            // The landing's pack row (BriraVioViewRow) takes it too.
            R.layout.view_course_pack,
            R.layout.course_pack_widget -> IxveNiaDelegate(
                i,
                viewLifecycleOwner,
                listener
            )
            else -> EmptyRowAdapter(i)

        }
}
