/*
 * View states: the Idle singleton, or SuccessViewState carrying a list of Teacher entities.
 */
package app.teachers.state

import org.dalririx.courses_core.domain.entities.Teacher

sealed class TeachersViewState {
    object Idle : TeachersViewState()

    data class SuccessViewState(val teachers: List<Teacher>) : TeachersViewState()
}
