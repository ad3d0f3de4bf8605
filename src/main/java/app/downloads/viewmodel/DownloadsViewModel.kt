/*
 * Drives the downloads screen: it loads course downloads through GetDownloadUseCase, turns them
 * into sorted list rows that end with a total-size row, and publishes them as a
 * DownloadSuccessViewState, or IdleViewState when there are none. Lesson progress and completion
 * callbacks find the owning course in the stored course list and patch only that course's row, or
 * the total row, in the current list. Those row changes take effect only while a success state is
 * showing. Load errors and actions leave as one-shot events. A ToolbarState LiveData tracks
 * selection mode and feeds the selected count and size to downloadsLiveData.
 */
package app.downloads.viewmodel

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.downloads.usecase.DeleteCourseDownloadsUseCase
import downloads2.LessonDownloadService
import toolbar.ToolbarState
import app.courses.mapping.SelectionActions
import app.download.ui.CourseDownloadIdComparator
import app.download.ui.LessonDownloadMapper
import app.downloads.mapper.DownloadErrorMapper
import app.downloads.mapper.DownloadProgressMapper
import app.downloads5.TotalDownloadedRow
import app.downloads.tracking.DownloadsTracking
import app.downloads.usecase.GetDownloadUseCase
import app.util.orZero
import Bq.LessonDownloadsViewModel
import Bq.ResetStateAction
import app.lesson.download.DownloadSelectionState as DownloadState
import app.lessons.usecase.CancelInRunningLessonDownload
import app.lessons.usecase.GetLessonDownloadUseCase
import app.lessons.usecase.GetLessonDownloadsProgressUseCase
import app.lessons.usecase.RemoveLessonUseCase
import app.livedata.SingleLiveEvent
import app.logging2.Logger2
import app.paging.Labeled
import app.downloads.viewmodel.DownloadCourseRows as PlanItemFactory
import app.content3.Result
import settings.SettingsTracker
import app.course.mapping.runIf
import app.viewstate.ActionEvent
import app.viewstate.DownloadErrorEvent
import app.viewstate.DownloadSuccessViewState
import app.viewstate.IdleViewState
import app.viewstate.MessageEvent
import app.viewstate.ParcelableViewState
import app.wifi.WifiDownloadSettingsUseCase
import connectivity.HasNetworkChangesUseCase
import download.state.LessonDownloadResult
import download.state.NotFoundErrorState
import org.dalririx.downloadmanager.data.entities.CourseDownload
import org.dalririx.persistence.persistence.entities.StateEnum
import org.dalririx.progress.DownloadProgressView
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * Passes most use cases to LessonDownloadsViewModel and keeps only getDownload and
 * downloadsToRenderableMapper as its own properties.
 */
class DownloadsViewModel constructor(
        private val getDownload: GetDownloadUseCase,
        private val downloadsToRenderableMapper: LessonDownloadMapper,
        removeLesson: RemoveLessonUseCase,
        errorMapper: DownloadErrorMapper,
        getLessonDownload: GetLessonDownloadUseCase,
        cancelInRunningLessonDownload: CancelInRunningLessonDownload,
        getLessonDownloadsProgress: GetLessonDownloadsProgressUseCase,
        wifiDownload: WifiDownloadSettingsUseCase,
        networkChanges: HasNetworkChangesUseCase,
        logger: Logger2,
        settingsTracker: SettingsTracker,
        downloadsTracking: DownloadsTracking,
        mapper: DownloadProgressMapper) :
        LessonDownloadsViewModel(getLessonDownload, getLessonDownloadsProgress,
                cancelInRunningLessonDownload,
                wifiDownload,
                networkChanges,
                settingsTracker,
                logger,
                removeLesson,
                downloadsTracking,
                mapper,
                errorMapper) {
    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * The last non-empty course list from loadDownloads. The progress callbacks search it by
     * lessonId, so before the first successful load they match nothing.
     */
    private var courses: List<CourseDownload> = emptyList()
    /**
     * The highest percentage seen per courseId. A course's row is marked DOWNLOADING only when a
     * report is at least this value, so out-of-order lower reports are dropped.
     */
    private val courseProgress: MutableMap<Int, Float> = mutableMapOf()
    /**
     * Backs stateLiveData. It is empty until the first load result arrives, and it holds either
     * IdleViewState or a DownloadSuccessViewState.
     */
    private val viewState = MutableLiveData<ParcelableViewState>()
    private val errorEvents = SingleLiveEvent<DownloadErrorEvent>()
    val actionEvents = SingleLiveEvent<ActionEvent>()
    val messageEvents = SingleLiveEvent<MessageEvent>()

    fun loadDownloads() {
        // A Success result carries a pair of total megabytes and courses, and a Failure carries
        // nothing that is used here. The subscription has no error handler of its own, so stream
        // errors go to Functions.ON_ERROR_MISSING.
        val subscription = getDownload.execute()
                .subscribe(Consumer { result ->
                    if (result is Result.Success) {
                        val (totalMegabytes, courses) = result.value
                        // An empty list switches the screen to IdleViewState and leaves the stored
                        // courses unchanged.
                        if (courses.isEmpty()) {
                            viewState.setValue(IdleViewState)
                        } else {
                            this.courses = courses
                            // The mapper gets the same list that the progress callbacks will
                            // search.
                            downloadsToRenderableMapper.courses = courses

                            val downloads = buildDownloads(courses, totalMegabytes)
                            viewState.setValue(DownloadSuccessViewState(downloads))
                        }
                    } else if (result is Result.Failure) {
                        // Any failure is reported as NotFoundErrorState, whatever its cause. Only
                        // a one-shot error event is sent, and the shown state stays as it was.
                        val (titleId, messageId) = errorMapper.getError(NotFoundErrorState)

                        val errorState = DownloadErrorEvent(titleId, messageId)

                        errorEvents.setValue(errorState)
                    }
                }, Functions.ON_ERROR_MISSING)

        // The subscription is kept in disposables, so it is released together with the others.
        disposables.add(subscription)
    }

    /** Reloads the list; the same as [refreshDownloads]. */
    fun refresh() = refreshDownloads()

    /**
     * This method does not fetch again. It only resets the selection state when needed and clears
     * selection flags on the rows already shown.
     */
    fun refreshDownloads() {
        val isNotNormalState = downloadState.value !is DownloadState.DownloadNormalState
        // runIf receives the reset action together with whether the state is anything other than
        // DownloadNormalState.
        runIf(ResetStateAction(this), isNotNormalState)
        val initialList = currentDownloads()
        val disableResult = SelectionActions.disableSelection(initialList)

        // If no DownloadSuccessViewState is showing, updateDownloads leaves the state as it is.
        updateDownloads(disableResult)
    }

    /**
     * A state equal to the previous one is not emitted again.
     */
    val stateLiveData: LiveData<ParcelableViewState> = viewState.distinctUntilChanged()
    val errors: LiveData<DownloadErrorEvent> = errorEvents
    val actions: LiveData<ActionEvent> = actionEvents
    val messages: LiveData<MessageEvent> = messageEvents

    /**
     * Sorts the courses with CourseDownloadIdComparator, maps each to one row, and appends one
     * TotalDownloadedRow. For n courses the list therefore has n + 1 rows, with the total last.
     */
    private fun buildDownloads(courses: List<CourseDownload>, totalMegabytes: Int): List<Labeled> {
        val downloads = mutableListOf<Labeled>()

        courses.sortedWith(CourseDownloadIdComparator()).mapTo(downloads) { course ->
            val courseId = course.courseId
            val lessons = course.lessonsList
            val context = downloadsToRenderableMapper.resourceProvider.context
            when {
                // The error branch wins over all others. For lesson states [Completed, Error,
                // Error], failedCount is 2 and the counted string is used.
                lessons.any { it.state == StateEnum.Error } -> {
                    // Title and cover come from the first lesson, with "" when the course has no
                    // lessons.
                    val title = lessons.firstOrNull()?.courseTitle ?: ""
                    val cover = lessons.firstOrNull()?.courseCover ?: ""
                    val size = LessonDownloadMapper.sizeOf(lessons)
                    val selected = LessonDownloadMapper.isSelected(lessons)
                    val failedCount = lessons.filter { it.state == StateEnum.Error }.size
                    // One failed lesson uses a fixed text, several use a text with the count
                    val errorText = if (failedCount == 1) {
                        context.getString(2131886080)
                    } else {
                        context.getString(2131886136, failedCount)
                    }
                    PlanItemFactory.create(courseId, title, null, cover, null, null, null, true, null, null,
                            errorText, selected, size, null, false, false)
                }
                // Here there is no error and at least one lesson is not Completed.
                lessons.any { it.state != StateEnum.Completed } -> {
                    // A mix of completed and unfinished lessons gets a fixed string plus "..." as
                    // its subtitle, and its size is passed as 0.
                    if (lessons.any { it.state == StateEnum.Completed }) {
                        val title = lessons.firstOrNull()?.courseTitle ?: ""
                        val cover = lessons.firstOrNull()?.courseCover ?: ""
                        val selected = LessonDownloadMapper.isSelected(lessons)
                        val subtitle = context.getString(2131886521) + "..."
                        PlanItemFactory.create(courseId, title, subtitle, cover, null, null, null, true, null, null,
                                null, selected, 0, null, false, false)
                    } else {
                        val title = lessons.firstOrNull()?.courseTitle ?: ""
                        val subtitle = downloadsToRenderableMapper.getSubtitle(lessons)
                        val size = LessonDownloadMapper.sizeOf(lessons)
                        val cover = lessons.firstOrNull()?.courseCover ?: ""
                        val selected = LessonDownloadMapper.isSelected(lessons)
                        // Only this branch, where no lesson is Completed yet, passes
                        // courseId.toLong() as the seventh argument.
                        PlanItemFactory.create(courseId, title, subtitle, cover, null, null, courseId.toLong(), true,
                                null, null, null, selected, size, null, false, false)
                    }
                }
                else -> {
                    // This branch is reached when every lesson is Completed. It is also reached
                    // for an empty lesson list, because both any() checks are false.
                    val title = lessons.firstOrNull()?.courseTitle ?: ""
                    val cover = lessons.firstOrNull()?.courseCover ?: ""
                    val selected = LessonDownloadMapper.isSelected(lessons)
                    val size = LessonDownloadMapper.sizeOf(lessons)
                    val subtitle = downloadsToRenderableMapper.getSubtitle(lessons)
                    PlanItemFactory.create(courseId, title, subtitle, cover, null, null, null, true, null, null,
                            null, selected, size, null, false, false)
                }
            }
        }

        // The total row is always added last, even after the rows of every course.
        downloads.add(TotalDownloadedRow(totalMegabytes))
        return downloads
    }

    /**
     * Marks the row of each course that holds the finished lesson as FINISHING. A lessonId found
     * in two courses updates both rows.
     */
    override fun postFinished(lessonDownloadResult: LessonDownloadResult) {
        courses.forEach { course ->
            val hasLesson = course.lessonsList.any { it.lessonId == lessonDownloadResult.lessonId }
            if (hasLesson) {
                val result = downloadsToRenderableMapper.applyProgressState(currentDownloads(), course.courseId, DownloadProgressView.Status.FINISHING)
                updateDownloads(result)
            }
        }

        // Fetches again only to refresh the total size. The course rows are not rebuilt here.
        val disposable = getDownload.execute()
                .subscribe(Consumer { result ->
                    if (result is Result.Success) {
                        val downloads = currentDownloads()?.toMutableList()
                        if (downloads != null) {
                            // Only the TotalDownloadedRow is replaced, with the new total. Nothing
                            // happens if there is no success state or no total row.
                            val position = downloads.indexOfFirst { it is TotalDownloadedRow }
                            if (position != -1) {
                                downloads[position] = TotalDownloadedRow(result.value.first)
                                updateDownloads(downloads)
                            }
                        }
                    }
                }, Functions.ON_ERROR_MISSING)

        disposables.add(disposable)
    }

    /**
     * Example: stored 40, report 35 gives no change; stored 40, report 50 stores 50 and marks the
     * row DOWNLOADING. The first report for a course is always stored and applied.
     */
    override fun postInProgress(lessonDownloadResult: LessonDownloadResult) {
        courses.forEach { course ->
            val hasLesson = course.lessonsList.any { it.lessonId == lessonDownloadResult.lessonId }
            if (hasLesson) {
                val progressVal = lessonDownloadResult.result.percentage
                val hasCourse = courseProgress.containsKey(course.courseId)
                if (hasCourse) {
                    // orZero treats a missing value as 0.
                    val currentProgress = courseProgress[course.courseId].orZero()
                    if (currentProgress <= progressVal) {
                        courseProgress[course.courseId] = progressVal
                        val result = downloadsToRenderableMapper.applyProgressState(currentDownloads(), course.courseId, DownloadProgressView.Status.DOWNLOADING)
                        updateDownloads(result)
                    }
                } else {
                    courseProgress[course.courseId] = progressVal
                    val result = downloadsToRenderableMapper.applyProgressState(currentDownloads(), course.courseId, DownloadProgressView.Status.DOWNLOADING)
                    updateDownloads(result)
                }
            }
        }
    }

    /**
     * A new state is built only when downloads is non-null and the current state is already a
     * DownloadSuccessViewState. Otherwise the state stays as it is.
     */
    fun updateDownloads(downloads: List<Labeled>?) {
        if (downloads == null || viewState.value !is DownloadSuccessViewState) return
        // The replacement state holds only the given list.
        viewState.setValue(
                (downloads?.let
                {
                    downloadsContent ->

                    (viewState.value as? DownloadSuccessViewState)?.run {
                        DownloadSuccessViewState(downloadsContent)
                    }
                }))
    }

    fun currentDownloads(): List<Labeled>? {
        // Returns null while the state is IdleViewState or not yet set.
        return (viewState.value as? DownloadSuccessViewState)?.downloadsContent
    }

    /** The service that holds the lesson downloads, for the screen's removals and reloads. */
    val lessonDownloadService: LessonDownloadService get() = cancelInRunningLessonDownload

    /** Deletes a course's downloaded lessons. */
    val deleteDownloadUseCase = DeleteCourseDownloadsUseCase(lessonDownloadService.repository)

    /** The toolbar: plain, or selecting downloads to delete. */
    val toolbarState = MutableLiveData<ToolbarState>(ToolbarState.Idle)

    /** The marked downloads' count and size in MB, each time the selection changes. */
    val downloadsLiveData: LiveData<Pair<Int, Int>> = MediatorLiveData<Pair<Int, Int>>().apply {
        // Only Selection states emit. Going back to Idle emits nothing, so observers keep the last
        // pair.
        addSource(toolbarState) { state -> if (state is ToolbarState.Selection) value = state.count to state.size }
    }

    /** Sent when the selection mode ends. */
    val navigationEvents = SingleLiveEvent<Unit>()

    /** The course whose download card was tapped last. */
    var activeDownloadId: Int = 0
        private set

    fun setActiveDownloadId(id: Int) {
        activeDownloadId = id
    }

    /** [count] downloads are marked now; the selection keeps its size. */
    fun setSelectedDownloadCount(count: Int) {
        val selection = toolbarState.value as? ToolbarState.Selection
        // An active Selection keeps its other values and changes only its count, so Selection with
        // size 300 set to count 5 keeps 300. With no Selection, a new Selection(count, true, 0)
        // starts.
        toolbarState.value = selection?.copy(count = count) ?: ToolbarState.Selection(count, true, 0)
    }

    /** Leaves the edit (selection) mode; see [finishSelection]. */
    fun cancelEdit() = finishSelection()

    /** Leaves the selection mode and tells the screen. */
    fun finishSelection() {
        // The toolbar is reset before the event is sent, so navigation observers already see Idle.
        toolbarState.value = ToolbarState.Idle
        navigationEvents.value = Unit
    }
}
