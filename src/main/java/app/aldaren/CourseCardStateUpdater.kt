/*
 * Applies a course card's action state after the card is bound. The first two states show an
 * action icon and rewire the card and icon clicks to the extended listener. The third state hides
 * the action views.
 */
package app.aldaren

import androidx.core.content.ContextCompat
import app.ui.setDebouncedClickListener
import app.ui.setGone
import app.ui.setVisible

class CourseCardStateUpdater(
    private val state: CourseCardState?,
    private val holder: CourseCardViewHolder,
    private val item: CourseItem
) : () -> Unit {

    override operator fun invoke() {
        // The state is first reduced to a number. Null maps to -1, which no branch below handles,
        // so the views keep their earlier setup.
        val type = when (state) {
            CourseCardState.IDLE -> 1
            CourseCardState.STARTED_RESUMED -> 2
            CourseCardState.STARTED_WITH_LOSS -> 3
            null -> -1
        }
        val ctx = holder.context
        val b = holder.binding

        when (type) {
            1 -> {
                b.actionContainerView.setVisible()
                b.actionIconView.setVisible()
                b.actionIconView.setImageDrawable(ContextCompat.getDrawable(ctx, 2131231465))
                b.itemCourseParentLayout.setOnClickListener(null)
                // In this state a card tap goes to onFavoriteClick through CourseCardClickHandler,
                // and an icon tap goes to onShareClick.
                b.itemCourseParentLayout.setDebouncedClickListener(500L, CourseCardClickHandler(item, holder))
                b.actionIconView.setDebouncedClickListener(500L) {
                    item.courseId?.let { id ->
                        (holder.listener as? ExtendedCourseCardListener)?.onShareClick(id, item.parentId)
                    }
                }
            }
            2 -> {
                b.actionContainerView.setVisible()
                b.actionIconView.setVisible()
                b.actionIconView.setImageDrawable(ContextCompat.getDrawable(ctx, 2131231499))
                b.itemCourseParentLayout.setOnClickListener(null)
                // In this state a card tap shares and an icon tap downloads. Both calls are
                // skipped when there is no course id or the listener is not extended.
                b.itemCourseParentLayout.setDebouncedClickListener(500L) {
                    item.courseId?.let { id ->
                        (holder.listener as? ExtendedCourseCardListener)?.onShareClick(id, item.parentId)
                    }
                }
                b.actionIconView.setDebouncedClickListener(500L) {
                    item.courseId?.let { id ->
                        (holder.listener as? ExtendedCourseCardListener)?.onDownloadClick(id, item.parentId)
                    }
                }
            }
            3 -> {
                // Only visibility changes here; click listeners set earlier stay attached.
                b.actionContainerView.setGone()
                b.actionIconView.setGone()
            }
        }
    }
}
