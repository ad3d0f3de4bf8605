package events

import android.view.View
import app.state4.StateIdle
import org.dalririx.mycourses.presentation.views.MyCoursesFragment
import projects3.ProjectMenuBinding

/**
 * Applies one-off screen states to a screen; [kind] names the screen. Kind 21 is My courses:
 * StateIdle (no purchased courses) shows the empty header in place of the list, and any other
 * state shows the list again.
 */
class EventLambda(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        val fragment = target as MyCoursesFragment
        val binding = fragment.binding ?: return Unit
        val empty = state == StateIdle
        ((binding.header as ProjectMenuBinding).owner as View).visibility = if (empty) View.VISIBLE else View.GONE
        binding.list.visibility = if (empty) View.GONE else View.VISIBLE
        return Unit
    }
}
