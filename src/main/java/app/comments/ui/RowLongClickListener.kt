/*
 * Forwards a long press and the holder's adapter position to its listener, and always consumes the
 * event by returning true.
 */
package app.comments.ui

import android.view.View

class RowLongClickListener(val holder: SingleImageViewHolder) : View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        val listener = holder.listener
        if (listener != null) {
            listener.onChildViewClicked(view!!, holder.adapterPosition())
        }
        return true
    }

}
