package app.coursedetail

import androidx.lifecycle.MutableLiveData
import app.core.context.DateTimeContext
import app.course.CourseRow
import app.course.CourseState
import app.course.state.ContentState
import app.course.state.ViewState
import app.mivero.usecase.MiveRoDependencies
import app.paging.Labeled
import app.viewholder.ContentInfoRow
import app.viewholder.SectionRow
import app.viewholder.TeacherRow
import livedata.SingleLiveEvent
import viewmodel.BaseViewModel

/**
 * ViewModel for the course detail screen.
 * @property mutableState The MutableLiveData that holds the [ContentState].
 * @property state The same [ContentState] holder, exposed to observers.
 */
class CourseDetailViewModel(
    val getCourseDetail: MiveRoDependencies,
    val detailCoursePresentationRenderableMapper: DateTimeContext
) : BaseViewModel() {

    // region ContentState
    private val mutableState = MutableLiveData<ContentState>()

    /**
     * This is the same object as mutableState, so a value set through either reaches every
     * observer.
     */
    val state: MutableLiveData<ContentState> = mutableState
    // endregion

    // region State
    val mutableEffect = SingleLiveEvent<ViewState>()

    val effect : SingleLiveEvent<ViewState> = mutableEffect
    // endregion

    // region Renderables
    companion object {
        /**
         * This list lives in the companion, so every instance shares it. It keeps seven entries in
         * this fixed order, with SpacerRow and LoadingState each appearing twice.
         */
        val renderables: List<Labeled> = listOf(
            SectionRow.DefaultRow,
            TeacherRow.TeacherLoadingRow,
            ContentInfoRow.ContentInfoLoadingRow,
            CourseRow.SpacerRow,
            CourseState.LoadingState,
            CourseRow.SpacerRow,
            CourseState.LoadingState
        )
    }
    // endregion
}
