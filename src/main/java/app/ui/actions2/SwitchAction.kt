package app.ui.actions2

import androidx.fragment.app.FragmentActivity
import app.navigation.AppNavigator
import course.landing.listeners.DeferredAction
import org.dalririx.termsandconditions.presentation.view.TermsAndConditionsDialog

/**
 * Shared zero-argument action; [kind] selects what [invoke] does with [target] and [argument]:
 * 2 opens the teacher of a course landing (as a click on the teacher's name does), 3 opens the course of an
 * artclass://courses/{id} link, 5 shows the terms and conditions.
 */
class SwitchAction(
    private val target: Any,
    private val kind: Int,
    private val argument: Any,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            2 -> DeferredAction(target, 0, argument).invoke()
            3 -> {
                // The digits after courses/ are the course id; a link without them opens nothing.
                val courseId = Regex("courses/(\\d+)").find(target as String)?.groupValues?.get(1)?.toIntOrNull()
                if (courseId != null) (argument as AppNavigator).openCourseDetail(courseId)
            }
            else -> {
                val activity = (argument as AppNavigator).context as FragmentActivity
                TermsAndConditionsDialog().show(activity.supportFragmentManager, TermsAndConditionsDialog::class.java.simpleName)
            }
        }
    }
}
