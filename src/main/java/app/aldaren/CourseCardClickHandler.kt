package app.aldaren

import android.view.View

/**
 * Used as the card click in the IDLE state, sending the course id to onFavoriteClick.
 */
class CourseCardClickHandler(
    private val item: CourseItem,
    private val holder: CourseCardViewHolder
) : (View) -> Unit {

    override fun invoke(view: View) {
        item.courseId?.let { id ->
            // only listeners that support the extended actions get the click
            (holder.listener as? ExtendedCourseCardListener)?.onFavoriteClick(id, item.parentId)
        }
    }
}
