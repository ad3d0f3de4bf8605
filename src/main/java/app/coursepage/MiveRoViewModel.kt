package app.coursepage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.course.CourseRow
import app.course.CourseState
import app.error.ErrorMapper
import coursepresentation.CoursePresentationState
import app.presentation.state.PresentationState
import app.action.LoadData
import briravio.rows.BriraVioViewRow
import app.paging.Labeled
import course.detail.mappers.CourseStatsHolder
import course.detail.mappers.RatingSummaryHolder
import course.detail.mappers.ReviewsHolder
import course.detail.mappers.SuggestionsHolder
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

    /**
     * Shows the landing's loaded course on the tab: its review header, the reviews the landing holds ("see more" when
     * the course has more of them), the course pack the landing offers with it (when it offers one) and the courses
     * recommended beside it.
     */
    fun showCourse(data: LoadData) {
        course = data.course
        val rows = listOfNotNull(CourseStatsHolder.statsMapper(course)) +
            ReviewsHolder.reviewsUiMapper(course.reviews, dateUtils) + RatingSummaryHolder.ratingSummaryMapper(course) +
            listOfNotNull(data.fullBriraVio?.let(::BriraVioViewRow)) + SuggestionsHolder.suggestionsMapper(data.recommendedCourses)
        mutableUiState.value = CoursePresentationState.Loaded(rows.filterIsInstance<Labeled>())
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
