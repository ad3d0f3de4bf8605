/*
 * Routes a click to one of two listeners, chosen by type. Type 0 treats the holder as an
 * AlertViewHolder and the payload as an alert id, and dismisses that alert. Any other type treats
 * them as a courses-list row and its holder, and forwards the row's fields to onItemAction.
 */
package app.alerts

import android.view.View
import app.viewholder5.BaseViewHolder
import courseslist.CoursesListRow
import courseslist.CoursesListRowViewHolder

class AlertClickListener(
    private val holder: BaseViewHolder<*>,
    private val payload: Any?,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The type must match the holder and payload kinds passed in, or the casts below throw
        // ClassCastException; a null listener makes the click do nothing.
        when (type) {
            0 -> {
                val holder = this.holder as AlertViewHolder
                val alertId = this.payload as String
                holder.listener?.onDismiss(alertId)
            }
            else -> {
                val holder = this.holder as CoursesListRowViewHolder
                val coursesListRow = this.payload as CoursesListRow
                holder.rowActionListener?.let { actionListener ->
                    actionListener.onItemAction(coursesListRow.listId, coursesListRow.coursesCount, coursesListRow.isPublic, coursesListRow.listTitle)
                }
            }
        }
    }
}
