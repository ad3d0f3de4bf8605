/*
 * Works the same way as CourseLoadConsumer: each lesson Result goes to postLessonsResult with the
 * loading, error and refresh flags captured at construction.
 */
package app.courses.downloads

import app.content3.Result
import org.dalririx.courses_core.domain.entities.Lesson
import io.reactivex.rxjava3.functions.Consumer

class CourseReloadConsumer(
    private val viewModel: SelvoLiaViewModel,
    private val showLoading: Boolean,
    private val showError: Boolean,
    private val refresh: Boolean
) : Consumer<Result<List<Lesson>>> {
    override fun accept(result: Result<List<Lesson>>) {
        viewModel.postLessonsResult(result, showLoading, showError, refresh)
    }
}
