package app.coursepage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.course.CourseRow
import app.course.CourseState
import app.error.ErrorMapper
import coursepresentation.CoursePresentationState
import app.presentation.state.EmptyState
import app.presentation.state.PresentationState
import app.tracking.LandingCourseTracker
import app.util3.RelativeDateFormatter
import livedata.SingleLiveEvent
import org.dalririx.courses_core.domain.entities.Course
import viewmodel.BaseViewModel

class MiveRoViewModel(
    val miveRoTracking: LandingCourseTracker,
    private val dateUtils: RelativeDateFormatter,
    val reportContent: ErrorMapper,
) : BaseViewModel() {
    private val mutableUiState = MutableLiveData<CoursePresentationState>()
    val uiState: LiveData<CoursePresentationState> = mutableUiState

    /**
     * Effects go out once per event, unlike uiState, which keeps and replays its latest value.
     */
    val mutableEffects = SingleLiveEvent<PresentationState>()
    val effects: SingleLiveEvent<PresentationState> = mutableEffects

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var course: Course

    /** The shown course, or null before one is set. */
    val currentCourse: Course? get() = if (::course.isInitialized) course else null

    /** A report (of a review) went through: the screen leaves its waiting state. */
    fun onReportSuccess() {
        mutableEffects.value = EmptyState
    }

    companion object {
        /**
         * Mixes a CourseRow and a CourseState, so the list's type is their common supertype.
         */
        private val defaultTabs = listOf(
            CourseRow.SpacerRow,
            CourseState.LoadingState,
        )
    }
}
