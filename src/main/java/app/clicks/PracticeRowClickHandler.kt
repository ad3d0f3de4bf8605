package app.clicks

import android.view.View
import app.course.rows.PracticeRow
import app.course.rows.PracticeViewHolder

/**
 * Tap on a practice row's body: with [id] 1 the row's practice is selected, which opens it
 * through the holder's listener.
 */
class PracticeRowClickHandler(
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
