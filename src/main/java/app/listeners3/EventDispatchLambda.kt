/*
 * Opens the teachers screen for a specialization by sending the host view model an event built
 * from the state's teacher list.
 */
package app.listeners3

import app.course.teachers.CourseTeachersScreenParams
import app.events4.SpecializationStateBase
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity

class EventDispatchLambda(private val activity: SelvoLiaActivity, private val state: SpecializationStateBase) : () -> Unit {

    override fun invoke(): Unit {
        // Throws ClassCastException unless the state is SpecializationWithTeachers.
        val state: SpecializationStateBase.SpecializationWithTeachers = (this.state as SpecializationStateBase.SpecializationWithTeachers)
        activity.hostViewModel.sendEvent(CourseTeachersScreenParams(state.teachers))
    }
}
