/*
 * Routes a one-argument callback to one of four actions chosen by the integer kind fixed at
 * construction, with target and payload cast to the types that action needs. Kinds 0 and 2 forward
 * clicks from course view holders to their listeners. Kind 1 records the size and placeable of the
 * flow layout's see-more element on its overflow state. Every other kind opens an input method
 * session. The casts are unchecked, so a target or payload of the wrong type for its kind throws
 * ClassCastException on invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.course.item

import androidx.compose.ui.layout.Placeable
import androidx.compose.foundation.layout.FlowLayoutOverflowState
import androidx.compose.foundation.layout.FlowLineMeasurePolicy
import app.support.ComposeHelpers
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.InputMethodSession
import androidx.compose.ui.platform.AndroidPlatformTextInputSession
import app.aldaren.ChildCourseViewHolder
import app.aldaren.CourseItem
import app.util.unboxOrZero
import app.util.LibraryInternals
import androidx.collection.IntIntPair

/**
 * One-argument callback whose behaviour is selected by [kind].
 */
class CourseItemActions(
    private val target: Any?,
    private val kind: Int,
    private val payload: Any?,
) : (Any?) -> Any {

    /**
     * Only kind 1 reads the argument; the other kinds use just target and payload, and all but the
     * last branch return Unit.
     */
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                // Click on a course row: notify the listener with the row id, position and access
                val screen = target as CourseCardViewHolder
                val listener = screen.listener
                if (listener != null) {
                    val row = payload as CourseItemRow
                    listener.onItemChanged(row.courseId, screen.bindingAdapterPosition, row.userHasAccess)
                }
                return Unit
            }
            1 -> {
                // Stores the measured size and the layout coordinates on the state
                val coords = arg as Placeable?
                val width: Int
                val height: Int
                // A null placeable stores size (0, 0) and a null placeable on the state; otherwise
                // the flow policy measures it along its main and cross axes.
                if (coords != null) {
                    val measurer = payload as FlowLineMeasurePolicy
                    width = measurer.mainAxisSize(coords)
                    height = measurer.crossAxisSize(coords)
                } else {
                    width = 0
                    height = 0
                }
                val packed = IntIntPair(width, height)
                val size = packed
                val state = target as FlowLayoutOverflowState
                LibraryInternals.set(state, "seeMoreSize", size)
                LibraryInternals.set(state, "seeMorePlaceable", coords)
                return Unit
            }
            2 -> {
                // Click on a course entry: notify the listener
                val listener = (target as ChildCourseViewHolder).listener
                if (listener != null) {
                    val course = payload as CourseItem
                    val id = course.id
                    val courseId = unboxOrZero(id)
                    val parentId = course.parentId
                    // With no parentId, the course's own id is passed as the parent, widened to
                    // Long and passed through ComposeHelpers.unboxOrZero.
                    listener.onCourseClick(courseId, parentId ?: ComposeHelpers.unboxOrZero(id?.toLong()))
                }
                return Unit
            }
            else -> {
                val view = payload as AndroidPlatformTextInputSession
                val callbacks = CourseItemCallbacks(view, 9)
                val layout = target as PlatformTextInputMethodRequest
                return InputMethodSession(layout, callbacks)
            }
        }
    }
}
