/*
 * Scrolls the fragment's lesson list to a position, either smoothly or at once depending on the
 * flag. The binding and the list are read when the runnable runs, not when it is built, so if
 * either is null at that moment the scroll is skipped.
 */
package selvolia.content

import androidx.recyclerview.widget.RecyclerView
import org.dalririx.selvolia.presentation.view.viewpager.SelvoLiaContentFragment

class ScrollToPositionRunnable(val smoothScroll: Boolean, val fragment: SelvoLiaContentFragment, val position: Int) : Runnable {
    override fun run() {
        if (smoothScroll) {
            val binding = fragment.binding
            if (binding != null) {
                val lessonsList = binding.list as RecyclerView?
                if (lessonsList != null) {
                    lessonsList.smoothScrollToPosition(position)
                }
            }
        } else {
            val binding = fragment.binding
            if (binding != null) {
                val lessonsList = binding.list as RecyclerView?
                if (lessonsList != null) {
                    lessonsList.scrollToPosition(position)
                }
            }
        }
    }
}
