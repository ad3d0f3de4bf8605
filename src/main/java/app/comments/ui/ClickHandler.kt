/*
 * Dispatches one click to one of three behaviours, chosen by the integer clickType and fixed when
 * the listener is built. Code 0 sends a post row to its holder's listener. Code 1 reports unit
 * progress and restyles the holder's button. Any other code asks the lesson holder's listener for
 * a lesson action. Each branch casts owner and payload to the pair it expects, so a mismatched
 * pair throws ClassCastException on click.
 */
package app.comments.ui

import android.view.View
import app.course.rows.MarkUnitFinishedRow
import app.course.rows.MarkUnitFinishedViewHolder
import app.download.lessons.PeldeRoRow
import app.feed.RowMappers
import org.dalririx.lesson_row.dialog.LessonBottomSheetDialog

internal class ClickHandler(
    private val owner: Any,
    private val clickType: Int,
    private val payload: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                val holder = owner as PostRowViewHolder
                val row = payload as PostRow
                // With no listener on the holder, the click does nothing.
                val listener = holder.listener ?: return
                listener.onPostUpdated(RowMappers.rowToPostMapper(row), row.isTopicClosed)
            }
            1 -> {
                val row = owner as MarkUnitFinishedRow
                val holder = payload as MarkUnitFinishedViewHolder
                val courseCategory = row.courseCategory
                val courseId = row.courseId
                val unitId = row.unitId
                val button = holder.button
                val listener = holder.listener
                // This branch reads row.isFinished but never changes it. A finished row reports
                // onProgressUpdated and gets the unfinished look back: no icon, not selected,
                // enabled. An unfinished row reports onProgress and is shown selected with the
                // check icon.
                if (row.isFinished) {
                    listener?.onProgressUpdated(unitId, courseId, courseCategory)
                    button.setIconRes(null)
                    button.isSelected = false
                    button.isEnabled = true
                    button.setLabel(holder.nonFinishedText)
                } else if (!row.isFinished) {
                    listener?.onProgress(unitId, courseId, courseCategory)
                    button.isSelected = true
                    button.setLabel(holder.finishedText)
                    button.setIconRes(R.drawable.ic_check_20_60)
                }
            }
            else -> {
                val holder = owner as app.download.lessons.LessonViewHolder
                val row = payload as PeldeRoRow
                val listener = holder.listener
                // Without a listener the click is ignored and no row fields are read.
                if (listener != null) {
                    // This path always requests the DEFAULT sheet mode.
                    val mode = LessonBottomSheetDialog.Mode.DEFAULT
                    val size = row.size
                    val categoryId = row.categoryId
                    val basic = row.basic
                    listener.onLessonActionClicked(row.courseId, row.lessonId, size, categoryId, mode, basic)
                }
            }
        }
    }
}
