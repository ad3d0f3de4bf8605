/*
 * Turns the result of a course lookup into a navigation event on the view model. It sends
 * GoToSelvoLia for the held courseId when the Course's userAccess flag comes out true, and
 * GoToMiveRo otherwise.
 */
package app.courses.search

import app.content3.Result
import app.course.mapping.orFalse
import app.courses.directory.GoToMiveRo
import app.courses.directory.GoToSelvoLia
import org.dalririx.courses_core.domain.entities.Course
import io.reactivex.rxjava3.functions.Consumer

class CourseAccessHandler(
    private val viewModel: SearchFiltersViewModel,
    private val courseId: Int
) : Consumer<Result<*>> {
    override fun accept(result: Result<*>) {
        // The Success value must be a Course or null; any other type fails this cast.
        val isPurchased = (result as? Result.Success<*>)?.let { success ->
            (success.value as Course?)?.userAccess
        }.orFalse

        viewModel.navigationEvent.value = if (isPurchased) {
            GoToSelvoLia(courseId)
        } else {
            GoToMiveRo(courseId)
        }
    }
}
