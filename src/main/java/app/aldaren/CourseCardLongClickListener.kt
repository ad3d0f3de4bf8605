package app.aldaren

import android.view.View
import app.course.mapping.orFalse
import app.util.unboxOrZero

/**
 * A long press on an owned course card hands the course, with its category, certificate and access, to the card's
 * listener, as the course card branch of the merged selection.ClickHandler (left out of the build) does. A card
 * without a course id is not reported; the press is consumed either way. On the downloads tab the press starts the
 * selection of courses to delete instead (onShareClick, as the other copy of that screen's onItemLongClick does).
 */
class CourseCardLongClickListener(
    private val item: CourseItem,
    private val holder: CourseCardViewHolder
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        val id = item.courseId ?: return true
        val bundle = mapOf(
            "CATEGORY_ID" to item.categoryId.unboxOrZero(),
            "CERTIFICATE" to item.certificateDownloadUrl.orEmpty(),
            "HAS_USER_ACCESS" to item.hasUserAccess.orFalse()
        )
        // The downloads tab's listener (an ExtendedCourseCardListener) starts selecting courses with this one.
        val listener = holder.listener
        if (listener is ExtendedCourseCardListener) listener.onShareClick(id, item.parentId) else listener?.trackEvent(id, bundle)
        return true
    }
}
