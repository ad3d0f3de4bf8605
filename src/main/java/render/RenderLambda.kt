package render

import app.ui.submitRenderables
import app.viewstate.MyCoursesViewState
import org.dalririx.mycourses.presentation.views.MyCoursesFragment

/**
 * Draws a screen's state; [kind] picks the screen. Kind 21: the My courses rows go into its list
 * (nothing is drawn while the fragment has no view).
 */
class RenderLambda(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        val fragment = target as MyCoursesFragment
        val rows = (state as MyCoursesViewState).items
        fragment.binding?.list?.submitRenderables(rows, null)
        return Unit
    }
}
