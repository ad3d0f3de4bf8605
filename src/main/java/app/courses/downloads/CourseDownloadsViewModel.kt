package app.courses.downloads

import app.analytics3.AnalyticsHolder
import app.analytics3.CompletionTracker
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import app.course.mapping.orFalse
import extensions.isNotNullOrEmpty
import app.content3.NavigationOrigin
import app.content3.Result
import connectivity.NetworkMonitor
import app.tracking10.LessonTracker
import doubleext.toIntOrZero
import Bq.LessonDownloadViewModel
import downloads3.DownloadMapper
import downloads3.DownloadStateMapping
import downloads3.DownloadStateResources
import app.downloads.LessonRemovedTracker
import app.util.orZero
import app.util.unboxOrZero
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import downloads2.LessonDownloadDeps
import downloads2.LessonDownloadFlow
import downloads2.LessonDownloadObservables
import downloads2.LessonDownloadService
import app.lessons.list.LessonRow
import app.lessons.list.UnitRow
import app.paging.Labeled
import liveevent.SingleLiveEvent
import app.logging2.Logger2
import app.course.mappers.DownloadProgressMappers
import app.course.mappers.LessonDownloadMappers
import mappers.LessonRowToTrackingDownloadParamsMapper
import app.course.mappers.NetworkStateMappers
import app.course.mappers.TaskRowMappers
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.CourseUnit
import org.dalririx.courses_core.domain.entities.MostRecentViewedVideo
import org.dalririx.courses_core.domain.entities.VideoItem
import org.dalririx.downloadmanager.data.entities.LessonDownload
import app.course4.PageType
import app.events4.SelvoLiaContentShowCarouselState
import app.events4.SelvoLiaContentShowWhereToStoreDialogEvent
import app.events4.SelvoLiaDismissedEvent
import app.events4.SelvoLiaEvent
import app.events4.SelvoLiaInitEvent
import app.events4.SelvoLiaLessonPlayEvent
import app.events4.SelvoLiaPlayAndPauseEvent
import app.course.rows.BasicCourseTitleRow
import app.course.rows.ButtonRow
import app.course.rows.MarkUnitFinishedRow
import app.course.rows.ResourceRow
import rx.applySchedulers
import rx.observeOnScheduler
import rx.subscribeOnIo
import settings.SettingsTracker
import app.storage4.PublicStore
import app.storage4.WifiOnlyStore
import app.aldaren.AldaRenTabBarRow
import analytics.AppDestination
import app.state3.UiState
import app.courses.ui.SelvoLiaUseCase
import app.courses.ui.VideoItemUseCase
import app.util.supplier.UserPlusRepository

class CourseDownloadsViewModel(
        private val getVideoItemsAssets: VideoItemUseCase,
        getLessonDownload: LessonDownloadFlow,
        private val publicStorage: PublicStore,
        private val courseUnitProgress: SelvoLiaUseCase,
        private val getUser: UserPlusRepository,
        private val courseTracker: LessonTracker,
        private val completionTracker: CompletionTracker,
        private val selvoLiaResourcesTracking: AnalyticsHolder,
        downloadsTracking: LessonRemovedTracker,
        private val lessonRowToTrackingDownloadParamsMapper: LessonRowToTrackingDownloadParamsMapper,
        settingsTracker: SettingsTracker,
        mapper: DownloadMapper,
        getLessonDownloadProgress: LessonDownloadDeps,
        removeLesson: LessonDownloadObservables,
        wifiDownload: WifiOnlyStore,
        cancelInRunningLessonDownload: LessonDownloadService,
        logger: Logger2,
        networkChanges: NetworkMonitor,
        errorMapper: DownloadStateResources
) : LessonDownloadViewModel(
                  getLessonDownload, getLessonDownloadProgress, removeLesson, cancelInRunningLessonDownload, wifiDownload,
                  logger, downloadsTracking, mapper, settingsTracker, errorMapper, networkChanges
          ) {

    /** The setting that saves downloads to public storage, under the name the download callbacks change it by. */
    val publicStoreEvents: PublicStore get() = publicStorage

    private val carouselState = MutableLiveData<SelvoLiaContentShowCarouselState>()
    val actions = SingleLiveEvent<SelvoLiaEvent>()
    val events = SingleLiveEvent<SelvoLiaEvent>()

    /**
     * Observers receive a new state only when it differs from the previous one, so rebuilding
     * identical rows does not redraw.
     */
    val stateLive: LiveData<SelvoLiaContentShowCarouselState> = carouselState.distinctUntilChanged()

    val actionsLive: SingleLiveEvent<SelvoLiaEvent> = actions

    val eventsLive: SingleLiveEvent<SelvoLiaEvent> = events

    /** The view model's subscriptions, under the name the loaders add theirs by; they end with it. */
    val disposable get() = disposables

    var course: Course? = null
    private var hasActiveUnit = false
    private var lastUnitId = -1
    private var lastCourseId = -1
    private var childCourseIndex = 0

    fun setTaskCompleted(taskId: Int, unitId: Int, completed: Boolean) {
        // The task is changed in place and the rows are not rebuilt; an unknown unit or task id
        // does nothing.
        findCourseUnit(unitId)?.tasks?.find { it.id == taskId }?.apply {
            completedByTheUser = completed
        }
    }

    fun findCourseUnit(unitId: Int): CourseUnit? {
        val mainUnits = course?.courseContent?.units.orEmpty()
        // Main course units come first, so on a duplicate id find() returns the main course unit.
        val childUnits = course?.aldaRen?.map { it.courseContent }?.flatMap { it?.units.orEmpty() }.orEmpty()
        return (mainUnits + childUnits).find { it.id == unitId }
    }

    fun getItems(): List<Labeled>? {
        return carouselState.value?.content
    }

    /**
     * With child courses, only their units' completedByUser flags count and the main course units
     * are ignored; otherwise the rendered unit rows are read, excluding the final project. The
     * result is false when there is no state, but true when there is nothing to check, because
     * all() holds on an empty list.
     */
    fun areAllCompleted(): Boolean = if (course?.aldaRen.isNotNullOrEmpty()) {
        course?.aldaRen
            ?.map { it.courseContent }
            ?.flatMap { it?.units.orEmpty() }
            ?.all { it.completedByUser.orFalse() }.orFalse()
    } else {
        carouselState.value?.content
            ?.filterIsInstance<UnitRow>()
            ?.filter { !it.isFinalProject }
            ?.all { it.isFinished }.orFalse()
    }

    val isBasicCourse: Boolean
        get() = course?.isBasic == true

    fun peldeRo(lesson: LessonRow, anchor: Int?, launchedFrom: NavigationOrigin) {
        if (launchedFrom == NavigationOrigin.MY_COURSES) {
            // This is tracked before the permission check, so it is recorded even when the
            // download is then refused.
            completionTracker.analytics.track(AppDestination, "appLessonDownloaded")
        }
        if (!checkDownloadAllowed(lesson, anchor, null)) return

        val download = LessonDownloadMappers(lesson, anchor, isBasicCourse)

        // Below Android 10 the user is asked where to store the lesson unless public storage is set
        when {
            !publicStorage.storage.getBoolean("PUBLIC_STORAGE") && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ->
                actions.value = SelvoLiaContentShowWhereToStoreDialogEvent(download)
            else -> enqueueDownload(download)
        }
    }

    fun updatePlayback(unitId: Int, courseId: Int, lessonId: Int, videoId: Int, progress: Double) {
        if (hasActiveUnit) {
            // Setting actions.value notifies active observers synchronously, so lastUnitId is
            // saved and restored around the dismissal to keep it unchanged by anything that runs
            // during that call.
            val lastId = lastUnitId
            actions.value = SelvoLiaDismissedEvent
            lastUnitId = lastId
            hasActiveUnit = false
            updateCurrentLesson()
        }
        actions.value = SelvoLiaLessonPlayEvent(unitId, courseId, isBasicCourse, videoId, progress)
        // The play click is tracked only when the course id differs from the last tracked one, so
        // repeated plays within one course track once; lastCourseId starts at -1, so the first
        // play always tracks.
        if (courseId != lastCourseId) {
            lastCourseId = courseId
            courseTracker.trackLessonPlayClicked("$unitId", "$courseId", "$lessonId", isBasicCourse, PageType.PURCHASED_COURSE)
        }
        lastUnitId = courseId
        hasActiveUnit = true
        updateCurrentLesson()
    }

    fun loadCourse(course: Course, mostRecentVideo: MostRecentViewedVideo?, checkFinalProject: Boolean) {
        this.course = course

        val actualCourse = course.aldaRen.orEmpty().let { aldaRen ->
            if (aldaRen.isNotEmpty()) {
                // childCourseIndex must lie within aldaRen, or this indexing throws.
                aldaRen[childCourseIndex]
            } else {
                course
            }
        }
        disposable.add(
                Single.zip(
                        getLessonDownload.getDownloads(actualCourse.id, false),
                        getUser.getUserEmail(),
                        BiFunction { lessonDownloadResult: Result<Pair<Course, List<LessonDownload>>>, isPlusUser: Boolean ->
                            lessonDownloadResult to isPlusUser
                        }
                ).subscribe { lessonDownloadResultAndIsPlusUser ->
                    val downloads = lessonDownloadResultAndIsPlusUser.first
                    val isBasic = lessonDownloadResultAndIsPlusUser.second
                    // Only a successful result triggers the play or init action and the lesson
                    // update.
                    if (downloads is Result.Success) {
                        buildItems(actualCourse, checkFinalProject, isBasic, downloads.value.second)
                        updateCurrentLesson()
                        if (mostRecentVideo != null && mostRecentVideo.hasMostRecentViewedVideo) {
                            // A null lessonId becomes 0.
                            actions.value = SelvoLiaPlayAndPauseEvent(mostRecentVideo.courseId, mostRecentVideo.lessonId.unboxOrZero())
                        } else {
                            actions.value = SelvoLiaInitEvent
                        }

                        val lessons = downloads.value.second
                        // The update runs without waiting for its result, and it is tied to
                        // disposable so it stops when the view model is cleared.
                        disposable.add(
                                getLessonDownload.lessonDownloadRepository.updateLessons(lessons)
                                        .ignoreElement()
                                        .applySchedulers()
                                        .subscribe()
                        )
                    } else if (downloads is Result.Failure) {
                        // On failure the rows are still built, but without download size or state.
                        buildItems(actualCourse, checkFinalProject, isBasic, null)
                    }
                }
        )
    }

    fun buildItems(course: Course, checkFinalProject: Boolean, isPlus: Boolean, list: List<LessonDownload>?) {
        val currentState = carouselState
        val items = getItems()
        // An existing tab bar row is reused so its state survives rebuilds; a new one is created
        // only when there are child courses and none is shown yet.
        var tabBar = items?.filterIsInstance<AldaRenTabBarRow>()?.firstOrNull()
        val aldaRenLength = this@CourseDownloadsViewModel.course?.aldaRen?.size.unboxOrZero()
        val childCourseIndex = this@CourseDownloadsViewModel.childCourseIndex
        val basicCourseId = this@CourseDownloadsViewModel.course?.id
        // An unknown network state counts as offline.
        val isConnected = networkState.value?.let { NetworkStateMappers(it) }.orFalse()

        val newList = mutableListOf<Labeled>()
        val isPurchased = course.purchasedByUser.orFalse()

        if (aldaRenLength > 0 && tabBar == null)
            newList.add(AldaRenTabBarRow(aldaRenLength, childCourseIndex))
        else if (tabBar != null)
            newList.add(tabBar)

        if (aldaRenLength > 0)
            // The child course position is shown 1-based, so index 2 is displayed as 3.
            newList.add(BasicCourseTitleRow(course.id, course.title.orEmpty(), childCourseIndex + 1, course.cover.orEmpty(), basicCourseId.unboxOrZero()))

        course.courseContent?.units?.forEachIndexed { index, unit ->
            val unitStepCount = index + 1
            val unitList = mutableListOf<Labeled>()
            unitList.addAll(unit.lessons.orEmpty().map { lesson ->

                val lessonDownload = list?.find { it.lessonId == lesson.id }
                LessonRow(lesson.id,
                          course.id,
                          course.mainCategory,
                          course.cover.orEmpty(),
                          course.title.orEmpty(),
                          lesson.title.orEmpty(),
                          lesson.videoItem ?: VideoItem(),
                          isLessonDownloadable = isConnected,
                          isInPlusMode = checkFinalProject,
                          downloadedSize = lessonDownload?.sizeDownload.toIntOrZero(),
                          description = lesson.body.orEmpty(),
                          downloadState = lessonDownload?.state?.let { state ->
                              DownloadStateMapping(state) to lessonDownload?.sizeDownload
                                      ?.let { it.toIntOrZero().toFloat() }.orZero()
                          },
                          isAvailable = true,
                          isBasic = course.isBasic.orFalse(),
                          unitNumber = unitStepCount,
                          unitTitle = unit.title.orEmpty()
                         )
            }
                              .toList())

            unit.tasks?.let { tasks ->
                unitList.addAll(tasks
                                        .map { TaskRowMappers.toTaskRow(course.id, course.mainCategory, it, unit, isConnected or !isPurchased) }
                                        .toList()
                               )
            }

            val stepUnitRow = ResourceRow(unit.id,
                                          unit.resources.orEmpty(),
                                          unit.files.orEmpty(),
                                          unitStepCount,
                                          unit.title.orEmpty(),
                                          course.id,
                                          course.mainCategory
                                         )
            // The resource row is added only when the unit has files or resources.
            if (stepUnitRow.files.isNotEmpty() || stepUnitRow.resources.isNotEmpty())
                unitList.add(stepUnitRow)

            // The mark-finished row appears only for purchased courses.
            if (isPurchased) {
                unitList.add(MarkUnitFinishedRow(unit.id,
                                                 unit.completedByUser.orFalse(),
                                                 isConnected,
                                                 course.id,
                                                 course.mainCategory,
                                                 unitStepCount
                                                ))
            }

            // Each unit header precedes its lesson, task, resource and finish rows.
            newList.add(UnitRow(unit.id, unitStepCount.toString(), unit.title.orEmpty(), unit.completedByUser.orFalse(), true, course.isSpecialization.orFalse()))
            newList.addAll(unitList)
        }

        val hasFinalProject = course.courseContent?.isFinalProjectEmpty == false
        // Plus users get no final project for an unpurchased course that is open for Plus
        val showFinalProject = when {
            !isPlus && hasFinalProject -> true
            isPlus && hasFinalProject && course.purchasedByUser.orFalse() -> true
            isPlus && hasFinalProject && course.purchasedByUser?.not().orFalse() && course.isOpenForPlus -> false
            else -> true
        }

        if (showFinalProject) {
            // No rows are added when the final project is absent, even if showFinalProject is
            // true.
            course.courseContent?.finalProject?.let { finalProject ->
                val finalProjectDownload = list?.find { it.lessonId == finalProject.id }

                // The final project is numbered after the last unit, so with 5 units it is 6.
                val unitProjectCount = course.courseContent?.units?.size.unboxOrZero() + 1
                val finalRow = LessonRow(finalProject.id,
                                         course.id,
                                         course.mainCategory,
                                         course.cover.orEmpty(),
                                         course.title.orEmpty(),
                                         finalProject.title.orEmpty(),
                                         finalProject.videoItem ?: VideoItem(),
                                         isLessonDownloadable = isConnected,
                                         isInPlusMode = checkFinalProject,
                                         downloadedSize = finalProjectDownload?.sizeDownload.toIntOrZero(),
                                         description = "",
                                         downloadState = finalProjectDownload?.state?.let { state ->
                                             DownloadStateMapping(state) to finalProjectDownload?.sizeDownload
                                                     ?.let { it.toIntOrZero().toFloat() }.orZero()
                                         },
                                         isAvailable = true,
                                         isBasic = course.isBasic.orFalse(),
                                         unitNumber = unitProjectCount,
                                         unitTitle = finalProject.title.orEmpty()
                                        )

                val unitRow = UnitRow(finalProject.id, unitProjectCount.toString(), finalProject.title.orEmpty(), false, true, false, isFinalProject = true)
                newList.addAll(listOf(unitRow, finalRow))

                if (checkFinalProject)
                    newList.add(ButtonRow())
            }
        }

        // Rows that are equal are dropped, keeping the first occurrence and the original order.
        val newItems = newList.distinctBy { it }
        currentState.value = SelvoLiaContentShowCarouselState(newItems)
        // This collects the video item ids of all lessons plus the final project, drops nulls, and
        // fetches their assets with the result ignored.
        val lessonVideoItemIds = course.courseContent?.units?.flatMap { it.lessons.orEmpty() }?.map { it.videoItem?.id }.orEmpty() + course.courseContent?.finalProject?.videoItem?.id
        disposable.add(
                getVideoItemsAssets.videoItemRepository.fetchAssets(lessonVideoItemIds.filterNotNull())
                        .subscribeOnIo()
                        .observeOnScheduler(getVideoItemsAssets.scheduler)
                        .subscribe { }
        )
    }

    fun postItems(items: List<Labeled>?) {
        // The state is replaced only once a state already exists; before the first build it stays
        // null, and a null list clears it to null.
        carouselState.value = items?.takeIf { carouselState.value != null }?.let { SelvoLiaContentShowCarouselState(it) }
    }

    fun updateCurrentLesson() {
        val updatedItems = getItems().orEmpty().map {
            when (it) {
                is LessonRow -> {
                    // Every lesson except the one matching lastUnitId is reset to not offline and
                    // not downloadable; the matching one is offline and downloadable only while
                    // hasActiveUnit is set.
                    if (it.lessonId != lastUnitId) {
                        it.copy(isOffline = false, downloadable = false)
                    } else {
                        it.copy(isOffline = true, downloadable = hasActiveUnit)
                    }
                }
                is AldaRenTabBarRow -> {
                    // The tab bar is recreated so it reflects the current childCourseIndex.
                    AldaRenTabBarRow(it.aldaRenLength, childCourseIndex)
                }
                else -> it
            }
        }
        postItems(updatedItems)
    }

    // The names the course content tab reads this state by.

    /** The rows shown: [getItems]. */
    fun currentRows(): List<Labeled>? = getItems()

    /** Shows [rows] in place of the current ones: [postItems]. */
    fun updateRows(rows: List<Labeled>?) = postItems(rows)

    /** The unit with this id, in the main course or a child course: [findCourseUnit]. */
    fun findUnit(unitId: Int): CourseUnit? = findCourseUnit(unitId)

    /** The course whose content is shown; null until [loadCourse]. */
    val loadedCourse: Course? get() = course

    /** The id of the lesson being played, marked in the rows by [refreshSelectedLesson]. */
    var selectedLessonId: Int
        get() = lastUnitId
        set(value) { lastUnitId = value }

    /** Whether the selected lesson is playing. */
    var isLessonActive: Boolean
        get() = hasActiveUnit
        set(value) { hasActiveUnit = value }

    /** Redraws the rows with the selected lesson marked: [updateCurrentLesson]. */
    fun refreshSelectedLesson() = updateCurrentLesson()

    /** The child course shown, for a course made of several. */
    var selectedChildCourseIndex: Int
        get() = childCourseIndex
        set(value) { childCourseIndex = value }

    /** The last id whose play was tracked, so a repeated play is tracked once. */
    var lastTrackedLessonId: Int
        get() = lastCourseId
        set(value) { lastCourseId = value }

    /** The form of [isBasicCourse] that the content tab calls. */
    @JvmName("isBasicCourseNow")
    fun isBasicCourse(): Boolean = isBasicCourse

    companion object {

        @JvmStatic
        fun reloadLessons(app: CourseDownloadsViewModel, lessonId: Int = 0, unitId: Int, stateAndSize: Pair<org.dalririx.progress.DownloadProgressView.DownloadStatus, Float>?) {
            // The lesson id defaults to 0, and the progress is merged into the rows currently
            // shown.
            app.postItems(DownloadProgressMappers.updateProgress(lessonId, unitId, false, stateAndSize, app.getItems()))
        }
    }

    /** The Wi-Fi-only download setting, and the settings tracker that reports it once it changes. */
    val wifiOnlyStore: WifiOnlyStore get() = wifiDownload
    val cellDataTracker: SettingsTracker get() = settingsTracker

    /** The trackers of the course content: downloads, completion and tasks, resources, and lessons played. */
    val downloadTracker: LessonRemovedTracker get() = downloadsTracking
    val contentTracker: CompletionTracker get() = completionTracker
    val resourcesTracker: AnalyticsHolder get() = selvoLiaResourcesTracking
    val playbackTracker: LessonTracker get() = courseTracker

    /** The rows of the course content as last posted. */
    val contentState: LiveData<SelvoLiaContentShowCarouselState> get() = stateLive

    /** The connection state the content list follows: downloads wait for a connection. */
    val courseState: LiveData<connection.states.ConnectionState> get() = networkState

    /** Publishes the last connection state again, for a content list that attaches anew. */
    fun loadState() {
        networkState.value?.let { networkState.value = it }
    }

    /**
     * The states of the lessons' downloads (the content list's download handler follows them), and
     * the downloads refused on the wrong network (its dialog handler follows those).
     */
    val uiState: LiveData<app.lesson.download.DownloadState> get() = mutableState
    val uiEvents: LiveData<app.lesson.download.DownloadEvent> get() = exposedWifiRequiredEvents

    /** Starts a lesson's download again after it failed. */
    fun retryLessonDownload(lessonId: Int) = startDownload(lessonId)

    /** Removes a downloaded lesson from the device, tracked with the place it was asked from. */
    fun removeLesson(lessonId: Int, courseId: Int, categoryId: Int, isBasic: Boolean, origin: String?) =
        reportDownloadStart(courseId, lessonId, categoryId, isBasic, origin)

    /** Marks the course's units and lessons finished or not on the server. */
    val completionUseCase: SelvoLiaUseCase get() = courseUnitProgress

    /**
     * Builds the content again from the loaded course and the lessons on the device, so the rows
     * show a completion or a download that changed.
     */
    fun reloadContent() {
        course?.let { loadCourse(it, null, true) }
    }

    /** The lessons' downloads on the device, as the content list cancels them. */
    val downloadManager: app.download.LessonDownloadRepository get() = cancelInRunningLessonDownload.repository

    /** Cancels the running download of the lesson of [params], from the purchased course's content. */
    fun cancelLessonDownload(params: app.course4.DownloadParams) = cancelDownload(
        downloads.LessonDownloadParams(params.courseId, params.lessonId.orZero(), params.categoryId, params.courseType, PageType.PURCHASED_COURSE.value)
    )

    /**
     * A lesson row was tapped to play, with the progress it was watched to: the play event names
     * the course and the lesson first ([updatePlayback] hands its first two values on as them).
     */
    fun onVideoProgressChanged(courseId: Int, lessonId: Int, categoryId: Int, progressPercent: Int, progress: Double) =
        updatePlayback(courseId, lessonId, lessonId, progressPercent, progress)

    /** Marks practice [lessonId] of unit [unitId] finished or not in the loaded course, as the content list names it. */
    fun updateLessonCompletion(lessonId: Int, unitId: Int, completed: Boolean) = setTaskCompleted(lessonId, unitId, completed)

    /** Starts the download of [download] once the storage is chosen: the base model's [peldeRo]. */
    fun enqueueDownload(download: LessonDownload) = peldeRo(download)
}
