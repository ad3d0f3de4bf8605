package app.taps

import android.view.View
import app.course.rows.PracticeRow
import app.course.rows.PracticeViewHolder

/**
 * Tap on a practice row's "clicks" area: with [id] 1 the row's practice is selected, as a tap on
 * the row's body does.
 */
class PracticeRowTapHandler(
    val item: PracticeRow,
    val id: Int,
    val viewHolder: PracticeViewHolder,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (id) {
            1 -> viewHolder.listener.onSelectionChanged(item)
        }
    }
}
