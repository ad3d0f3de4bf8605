/*
 * Binds a lesson header row by setting its root TextView's elevation:
 * course_line_card_elevation_margin when hasViewElevation is set, otherwise zero.
 */
package course.rows

import android.view.View
import android.widget.TextView
import app.R
import app.binding.CourseContentLessonHeaderBinding
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder

class CourseContentLessonHeaderViewHolder(val root:View):BaseViewHolder<Identifiable>(root) {
    /**
     * Throws ClassCastException at construction unless the root view is a TextView.
     */
    private val binding = CourseContentLessonHeaderBinding(root as TextView, 23)
    override fun bindItem(item: Identifiable) {
        val courseContentLessonHeaderRow = item as CourseContentLessonHeaderRow
        (binding.view as TextView).apply {
            if(courseContentLessonHeaderRow.hasViewElevation) {
                elevation = context.resources.getDimension(R.dimen.course_line_card_elevation_margin)
            } else {
                // Set to zero explicitly so a holder bound again after a raised row does not keep
                // that elevation.
                elevation = 0F
            }
        }
    }
}
