package app.comments.ui

import android.view.View

/**
 * A tap on a row of the editor's image carousel, reported to the carousel by [kind]: 0 is the example row's
 * click target, which the carousel takes as a tap on its child at the row's position.
 */
class HolderClickListener(private val holder: LessonViewHolder, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> holder.listener?.onChildViewClicked(view, holder.bindingAdapterPosition)
        }
    }
}
