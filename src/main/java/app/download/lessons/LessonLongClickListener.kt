/*
 * Shares the pressed row's lesson through the holder's listener, passing its id and size, and
 * reports the long press as handled.
 */
package app.download.lessons

import android.view.View

class LessonLongClickListener(
    private val holder: LessonViewHolder,
    private val item: PeldeRoRow
) :
    View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        holder.listener?.onLessonShare(item.lessonId, item.size)
        return true
    }
}
