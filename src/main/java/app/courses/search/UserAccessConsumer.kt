/*
 * Turns the result of a course lookup into a navigation event on the view model's pageSubject,
 * with idPlaceholder passed to whichever event it builds.
 */
package app.courses.search

import app.content3.Result
import app.course.mapping.orFalse
import app.courses.directory.GoToMiveRoEvent
import app.courses.directory.GoToSelvoLiaEvent
import org.dalririx.courses_core.domain.entities.Course
import io.reactivex.rxjava3.functions.Consumer

internal class UserAccessConsumer(
    private val coursesSearchViewModel: CoursesSearchViewModel,
    private val idPlaceholder: Int
) : Consumer<Result<Course>> {
    /**
     * Only a purchased course leads to GoToSelvoLiaEvent. A failure or no access leads to
     * the landing event.
     */
    override fun accept(result: Result<Course>) {
        // A Failure casts to null, and userAccess may itself be null. The when below covers only
        // true and false, so orFalse yields a non-null Boolean, with false in these null cases.
        val isCoursePurchased = (result as? Result.Success<Course>)?.value?.userAccess.orFalse()

        coursesSearchViewModel.pageSubject.setValue(
            when (isCoursePurchased) {
                true -> GoToSelvoLiaEvent(idPlaceholder)
                false -> GoToMiveRoEvent(idPlaceholder)
            }
        )
    }
}
