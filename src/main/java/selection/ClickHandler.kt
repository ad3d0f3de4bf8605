/*
 * Runs one of three actions chosen by id, casting receiver, other and the argument to the types
 * that action needs. Id 0 sends a pointer drag to SelectionManager.onDrag. Id 1 reports a
 * LessonRow to the VideoItemViewHolder's listener, as either a download request or a progress
 * change. Any other id tracks a CourseItem event. If id does not match the argument types, the
 * cast throws ClassCastException.
 */
package selection

import app.aldaren.CourseCardViewHolder
import app.aldaren.CourseItem
import extensions.unboxOrZero
import app.lessons.list.LessonRow
import app.lessons.list.VideoItemViewHolder
import utils.orFalse
import androidx.compose.ui.input.pointer.PointerInputChange
import android.view.View

class ClickHandler(
    private val receiver: Any,
    private val id: Int,
    private val other: Any,
) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        when (id) {
            0 -> {
                val change = view as PointerInputChange
                val position = change.position
                val adjustment = other as SelectionAdjustment
                // The change is consumed only when onDrag returns true, so a drag it does not
                // handle stays open to other pointer handlers.
                if ((receiver as SelectionManager).onDrag(position, adjustment)) {
                    change.consume()
                }
            }

            1 -> {
                (view as View)
                val row = receiver as LessonRow
                val isDownloading = row.isDownloading
                val lessonId = row.lessonId
                val listener = (other as VideoItemViewHolder).listener
                if (isDownloading) {
                    listener?.onDownloadRequested(lessonId.unboxOrZero())
                } else {
                    listener?.onVideoProgressChanged(
                        course = row.courseId.unboxOrZero(),
                        lesson = lessonId.unboxOrZero(),
                        lessonSpot = row.categoryId.unboxOrZero(),
                        progressPercent = row.getProgressPercent(),
                        progressPercentDecimal = row.videoItem?.videoItemProgress?.progress.unboxOrZero()
                    )
                }
            }

            else -> {
                (view as View)
                val item = receiver as CourseItem
                // A CourseItem with a null id returns here, so no bundle is built and no event is
                // tracked.
                val id = item.id?.toInt() ?: return
                val bundle = mapOf(
                    "CATEGORY_ID" to item.categoryId.unboxOrZero(),
                    "CERTIFICATE" to item.certificate.orEmpty(),
                    "HAS_USER_ACCESS" to item.hasUserAccess.orFalse()
                )
                (other as CourseCardViewHolder).listener?.trackEvent(id, bundle)
            }
        }
    }

}
