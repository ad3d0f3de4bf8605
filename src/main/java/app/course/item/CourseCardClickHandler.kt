/*
 * Click callback for a course card: it parses the row's value into a number, unboxes it with
 * `unboxOrZero`, and sends it to the holder's listener along with the adapter position and the
 * row's selected flag.
 */
package app.course.item

import android.view.View
import app.util.unboxOrZero
import util.number.NumberParser

class CourseCardClickHandler(
    val holder: CardAdapter.ViewHolder,
    val row: CourseCardRow
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        holder.listener.onItemChanged(
            NumberParser.parse(row.value).unboxOrZero(),
            holder.adapterPosition(),
            row.selected
        )
    }
}
