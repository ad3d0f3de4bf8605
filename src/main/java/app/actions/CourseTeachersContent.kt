/*
 * Renders the course teachers screen: unless the flags masked with 0xb equal 2 while the context
 * is skipping, it reads the activity's view model and passes it to TeachersScreen.
 */
package app.actions

import app.actions.ui.TeachersScreen
import composition.ComposeContext
import org.dalririx.courses_teachers.presentation.views.CourseTeachersActivity

/**
 * Composable content of the course teachers screen.
 */
class CourseTeachersContent(val activity: CourseTeachersActivity) :
    (ComposeContext, Int) -> Unit {

    override fun invoke(p1: ComposeContext, p2: Int) {
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            val vm = activity.viewModel.value
            TeachersScreen(vm, p1, 8)
        }
    }
}
