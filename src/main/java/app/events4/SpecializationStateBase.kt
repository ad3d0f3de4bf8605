/*
 * Sealed specialization states: loading, empty and error singletons, plus a case holding the
 * loaded teacher list.
 */
package app.events4

import app.course.teachers.SpecializationTeachersInfo

sealed class SpecializationStateBase {
    object LoadingSpecialization : SpecializationStateBase()

    object EmptySpecialization : SpecializationStateBase()

    object ErrorSpecialization : SpecializationStateBase()

    data class SpecializationWithTeachers(val teachers: List<SpecializationTeachersInfo>) : SpecializationStateBase()
}
