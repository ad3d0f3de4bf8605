/*
 * Maps a row's layout id to the delegate that builds its view holder in a course list. Only course
 * card rows receive the listener, and unknown layout ids get an EmptyRowAdapter.
 */
package app.viewfactory

import app.R
import app.aldaren.CourseCardDelegate
import app.aldaren.CourseCardListener
import app.paging.Labeled
import app.paging.PageProvider
import app.profile.labels.ProfileCourseEmptyDelegate
import app.profile.labels.ProfileLabelDelegate
import app.rows2.EmptyRowAdapter
import app.viewholder4.ViewHolderFactory

class CourseViewFactory(val courseRowListener: CourseCardListener) : PageProvider<Labeled> {

    /**
     * Each call creates a new delegate.
     */
    override fun pageAt(viewType: Int): ViewHolderFactory<Labeled> {
        return when (viewType) {
            R.layout.profile_course_button_row -> ProfileCourseEmptyDelegate(viewType)
            R.layout.profile_course_section_label_row -> ProfileLabelDelegate(viewType)
            R.layout.row_course -> CourseCardDelegate(viewType, courseRowListener)
            else -> EmptyRowAdapter(viewType)
        }
    }

}
