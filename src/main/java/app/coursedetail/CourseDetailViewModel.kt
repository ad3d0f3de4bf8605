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
import app.course.mapping.CourseStateMapper
import app.courses.detail.CourseDetailContentInfoParams
import app.courses.detail.CourseDetailTeacherParams
import app.util.orZero
import course.detail.mappers.CourseStatsHolder
import course.detail.mappers.ReviewsHolder
import course.detail.mappers.SoftwareHolder
import kotlin.math.ceil
import org.dalririx.courses_core.domain.entities.Course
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

    /** The course-detail read the dialog subscribes to: the course repository and its scheduler. */
    val getCourseDetailUseCase: MiveRoDependencies get() = getCourseDetail

    /** The badge styles, the review date formatter and the session the detail rows are built with. */
    val detailRenderableMapper: DateTimeContext get() = detailCoursePresentationRenderableMapper

    /** The course whose detail was last loaded. */
    var course: Course? = null

    /** Logs the outcome of saving the visited course. */
    val logger: app.logging2.Logger2 by org.koin.java.KoinJavaComponent.inject(app.logging2.Logger2::class.java)

    /** Records the last visited course on the user's analytics profile. */
    val visitTracker: home.HomeViewModel.UserTracker by lazy {
        home.HomeViewModel.UserTracker(org.koin.java.KoinJavaComponent.get(app.tracking9.EventTracker::class.java))
    }

    /** Shows the skeleton rows while the course detail loads. */
    fun showLoading() {
        mutableState.value = ContentState.Loading(renderables)
    }

    /**
     * Shows [course]'s detail in display order: teacher, content info, review stats, software,
     * then reviews. The teacher list's first entry wins over the single teacher.
     */
    fun onCourseDetailLoaded(course: Course) {
        this.course = course
        val viewMode = CourseStateMapper.getViewMode(course)
        val teacher = course.teachers?.firstOrNull() ?: course.teacher
        val rows = ArrayList<Any?>()
        rows.add(TeacherRow.DataRow(CourseDetailTeacherParams(teacher, course.teacherRole ?: "", course.teachers?.size.orZero(), viewMode)))
        rows.add(
            ContentInfoRow.DataRow(
                CourseDetailContentInfoParams(
                    course.id.toString(),
                    ceil(course.votesUpRate ?: 0.0).toInt(),
                    course.votesUpCount.orZero(),
                    !course.availableSubtitleLanguages.isNullOrEmpty(),
                    course.availableAudioLanguages ?: emptyList(),
                    course.language ?: "",
                    course.purchasesCount.orZero(),
                    viewMode
                )
            )
        )
        rows.add(CourseStatsHolder.statsMapper(course))
        rows.addAll(SoftwareHolder.softwareMapper(course))
        rows.addAll(ReviewsHolder.reviewsUiMapper(course.reviews, detailCoursePresentationRenderableMapper.dateUtils))
        mutableState.value = ContentState.Success(rows.filterIsInstance<Labeled>())
    }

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
