package app.aldaren

import android.view.View

/**
 * A long press on an owned course card offers to share the course. The press is consumed only
 * when the card has a course id and its listener takes the extended actions.
 */
class CourseCardLongClickListener(
    private val item: CourseItem,
    private val holder: CourseCardViewHolder
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        val id = item.courseId ?: return false
        val listener = holder.listener as? ExtendedCourseCardListener ?: return false
        listener.onShareClick(id, item.parentId)
        return true
    }
}
