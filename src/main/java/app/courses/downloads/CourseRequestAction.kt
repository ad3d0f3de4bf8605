/*
 * When invoked, stores the three integers in the view model's pending fields. It then asks
 * getPercentageOfLessonConsumed for the current course's progress and keeps the subscription in
 * the view model's disposables.
 */
package app.courses.downloads

import app.courses6.VideoProgressUseCase
import app.dispatch2.CallbackHandler
import app.course.mapping.CommonUtils
import app.util.unboxOrZero
import org.dalririx.courses_core.domain.entities.Course

class CourseRequestAction(
    private val viewModel: SelvoLiaViewModel,
    private val sortType: Int,
    private val pageIndex: Int,
    private val pageSize: Int
) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.pendingLessonId = sortType
        viewModel.pendingCourseId = pageIndex
        viewModel.pendingCategoryId = pageSize
        // currentCourse may be null, so its id and isBasic go through unboxOrZero and
        // CommonUtils.orFalse instead of being dereferenced.
        val course: Course? = viewModel.currentCourse
        viewModel.disposables.add(
            viewModel.getPercentageOfLessonConsumed.getProgress(
                VideoProgressUseCase.ProgressParams(
                    unboxOrZero(course?.id),
                    sortType,
                    pageIndex,
                    pageSize,
                    CommonUtils.orFalse(course?.isBasic)
                )
            ).subscribe(
                CallbackHandler(viewModel, 20)
            )
        )
    }
}
