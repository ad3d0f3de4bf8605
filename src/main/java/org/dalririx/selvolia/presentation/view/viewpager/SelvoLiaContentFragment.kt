/*
 * Shows a purchased course's units, lessons, resources and tasks as one list beside the course
 * player. It turns list, player and dialog callbacks into calls on CourseDownloadsViewModel. The
 * rows live in the view model: most handlers read currentRows(), pass them through a mapper with
 * the changed ids and hand the result to updateRows. Playback handlers instead set
 * selectedLessonId and isLessonActive before calling refreshSelectedLesson(). Completion and
 * download handlers update rows locally, start a repository or download-manager call, and keep its
 * disposable in the view model's disposables. The course arrives through onVideoLoaded and is kept
 * for tab switches and analytics, while the view binding exists only between onViewCreated and
 * onDestroyView.
 */
package org.dalririx.selvolia.presentation.view.viewpager

import org.dalririx.courses_core.domain.entities.VideoItemProgress
import ui.list.ItemAdapter
import analytics.AnalyticsTarget
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.LessonMarkedCallback
import cancellation.DownloadCancelledCallback
import completions.UnitMarkedCallback
import app.events4.SelvoLiaContentInitDownload
import app.events4.SelvoLiaContentShowAudioDownloadDialog
import app.events4.SelvoLiaDismissedEvent
import app.events4.SelvoLiaLessonPlayEvent
import app.events4.SelvoLiaScrollToLessonEvent
import app.courses.downloads.CourseDownloadsViewModel
import coursecontent.LessonProgressUpdate
import coursecontent.UnmarkLessonErrorCallback
import coursecontent.UnmarkLessonSuccessCallback
import coursecontent.UnmarkUnitErrorCallback
import coursecontent.UnmarkUnitSuccessCallback
import courseresources.ResourceViewModel
import databinding.FragmentPurchasedCourseTabBinding
import app.decoration2.LastItemBottomDecoration
import decoration.IdDividerDecoration
import downloadtracking.toTrackingPairs
import eventhandlers.EventObserver
import app.course.mapping.invokeIf
import app.course.mapping.orFalse
import handlers.ActionObserver
import handlers.StateHandler
import app.list.factories.ListItemFactory
import app.lessons.list.LessonRow
import app.lessons.list.UnitRow
import app.listeners3.StateObserver
import app.logging2.Logger2
import mappers.DownloadProgressMapper
import mappers.LessonCompletionMapper
import mappers.LessonDownloadedMapper
import mappers.ResourceParamsMapper
import mappers.TaskParamsMapper
import mappers.UnitCompletionMapper
import mappers.UnitExpansionMapper
import app.content3.NavigationOrigin
import org.dalririx.base.presentation.fragment.BaseFragment
import org.dalririx.common_ui.recyclerview.scroller.LinearLayoutManagerWithSmoothScroller
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.MostRecentViewedVideo
import org.dalririx.courses_core.domain.entities.ResourceParams
import org.dalririx.lesson_row.dialog.LessonBottomSheetDialog
import org.dalririx.selvolia.R
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity
import org.dalririx.selvolia.presentation.view.dialog.ChildCourseContentDialog
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.util.orZero
import app.ui.ParentInterceptTouchListener
import app.ui.clearItemDecorations
import listeners.preventWhenEmpty
import app.course.rows.ChildCourseParams
import app.course.rows.CourseRowListener
import app.course.rows.PracticeRow
import app.course.rows.ResourceRow
import rx.observeOnThread
import rxutils.subscribeOnIo
import snackbar.SnackBarManager
import tracking.CompletionAction
import app.course4.CourseLabelFunction as CourseTypeName
import app.course4.DownloadParams
import app.course4.PageType as PlaybackOrigin
import app.ui.handlers.ViewEventHandler
import app.support.ActionHandler
import org.dalririx.mycourses.presentation.views.FunctionObserver
import app.courses.ui.SelvoLiaUseCase as CompletionUseCase
import videoplayer.VideoPlayerListener
import app.factory.FactoryWrapper
import com.apollographql.apollo3.api.list

/**
 * Implements the player, playlist, row and lesson-dialog callback interfaces, so the adapter's
 * factory, the lesson dialog and the Navigator can all reach this one fragment and route into its
 * view model.
 */
class SelvoLiaContentFragment : BaseFragment(),
    VideoPlayerListener,
    playlist.PlaylistController,
    CourseRowListener,
    LessonBottomSheetDialog.Listener {

    /**
     * Set in onViewCreated and cleared in onDestroyView. Code that runs outside that window sees
     * null here; the snackbar helpers then pass a null root view.
     */
    var binding: FragmentPurchasedCourseTabBinding? = null

    /** The lesson list's adapter; only between onViewCreated and onDestroyView. */
    val adapter: ItemAdapter get() = requireNotNull(binding).list.adapter as ItemAdapter

    /** Shows the error [message] (a string resource). */
    fun showError(message: Int) = showErrorSnackbar(message)

    /**
     * Receives each message's resource id as its request key, alongside the text.
     */
    private val snackbarHelper: SnackBarManager by inject()

    val logger: Logger2 by inject()

    /**
     * The host, when the attaching context implements Listener, otherwise null. It is cleared with
     * the view and set again in onViewCreated, so host calls made between views are dropped by the
     * safe calls.
     */
    var listener: Listener? = null
    /**
     * Resolved once, on first use, from Koin with the activity passed as a parameter. It is shared
     * by resource and task taps, and the first access throws if the fragment is not attached.
     */
    private val resourcesViewModel: ResourceViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        requireActivity().get<ResourceViewModel> { parametersOf(requireActivity()) }
    }

    /**
     * Both course and autoPlay stay null until onVideoLoaded runs. onTabSelected does nothing
     * while either is null.
     */
    private var course: Course? = null
    private var autoPlay: Boolean? = null

    /**
     * Scoped to this fragment. It holds the rows, the selection, the trackers and the disposables
     * used throughout.
     */
    val viewModel: CourseDownloadsViewModel by viewModel()

    /** The lesson downloads of this course, under the name the download callbacks read them by. */
    val videoAndDocDownload: CourseDownloadsViewModel get() = viewModel

    /**
     * Read from the activity's intent on each access. When the extra is absent it falls back to
     * DISCOVER's ordinal, so the lookup gives DISCOVER.
     */
    val navigationOrigin: NavigationOrigin
        get() {
            val intent = requireActivity().intent
            val ordinal = intent.getIntExtra("NAVIGATION_ORIGIN", NavigationOrigin.DISCOVER.ordinal)
            return NavigationOrigin.values()[ordinal]
        }

    /**
     * A null course turns into id 0, category 0 and false flags through orZero and orFalse. The
     * event is then still tracked, with those values.
     */
    override fun onVideoSelected(videoId: Int) {
        val downloadParams = DownloadParams(
            courseId = course?.id.orZero(),
            courseType = CourseTypeName(
                course?.isBasic.orFalse(),
                course?.isSpecialization.orFalse(),
                course?.isGuidedProject.orFalse()
            ),
            lessonId = videoId,
            categoryId = course?.mainCategory.orZero()
        )
        val viewModel = viewModel
        // Tracking happens before the row update, so the analytics event is sent even if the
        // mapper finds no matching row.
        viewModel.downloadTracker.analytics.track(
            AnalyticsTarget,
            "lesson_downloaded",
            *downloadParams.toTrackingPairs()
        )
        // LessonDownloadedMapper rebuilds the current rows with lesson videoId marked as
        // downloaded; the new list replaces the old one in the view model.
        viewModel.updateRows(
            LessonDownloadedMapper(downloadParams.lessonId.orZero(), viewModel.currentRows())
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host without Listener leaves the field null instead of failing to
        // attach.
        listener = context as? Listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_purchased_course_tab, container, false)

    /**
     * The binding and listener are cleared before super so nothing holds the destroyed view's list
     * or the host past this point.
     */
    override fun onDestroyView() {
        binding = null
        listener = null
        super.onDestroyView()
    }

    /**
     * This runs on every start, so returning to the screen from MY_COURSES tracks the content view
     * again each time.
     */
    override fun onStart() {
        super.onStart()
        val viewModel = viewModel
        when (navigationOrigin) {
            NavigationOrigin.MY_COURSES -> {
                viewModel.contentTracker.analytics.track(
                    AnalyticsTarget,
                    "my_courses_course_content_viewed"
                )
            }
            else -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is released with each view, so it is picked up again for the new one.
        listener = context as? Listener
        // Builds the list once per view: decorations, fixed size, a vertical smooth-scrolling
        // layout manager, an empty ItemAdapter whose factory sends row callbacks back to this
        // fragment, and the divider.
        binding = FragmentPurchasedCourseTabBinding.bind(view).also { binding ->
            binding.list.run {
                // Clearing first leaves exactly the bottom spacing and divider decorations, with
                // none duplicated.
                clearItemDecorations()
                // Padding below the last row, in pixels, taken from the double default margin.
                val bottomPadding = resources.getDimension(R.dimen.defaultMarginDouble).toInt()
                addItemDecoration(LastItemBottomDecoration(bottomPadding))
                // Tells RecyclerView that adapter changes do not alter the list's own size, so
                // content updates skip a full relayout.
                setHasFixedSize(true)
                layoutManager = LinearLayoutManagerWithSmoothScroller(context, RecyclerView.VERTICAL, false)
                adapter = ItemAdapter(
                    dataSource = arrayListOf<Any>(),
                    factory = FactoryWrapper(
                        factory = ListItemFactory(this@SelvoLiaContentFragment)
                    )
                ).also { adapter ->
                    adapter.preventWhenEmpty()
                }
                // Without an item animator, the frequent row swaps from progress and download
                // updates redraw in place instead of cross-fading.
                itemAnimator = null
                addOnItemTouchListener(ParentInterceptTouchListener())
                // The divider is added only when a context exists and the drawable resolves.
                // Otherwise the list has only the bottom spacing.
                this@SelvoLiaContentFragment.context?.let { context ->
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.divider
                    )?.let { drawable ->
                        IdDividerDecoration(drawable)
                    }
                }?.let { divider ->
                    addItemDecoration(divider)
                }
            }
        }
        // Every observer is tied to viewLifecycleOwner, so it stops at onDestroyView and is
        // attached again for each new view. loadState() is called right after the course-state
        // observer is in place.
        viewModel.courseState.observe(viewLifecycleOwner, StateObserver(this, 1))
        viewModel.loadState()
        viewModel.stateLive.observe(viewLifecycleOwner, StateHandler(this, 4))
        viewModel.actionsLive.observe(viewLifecycleOwner, ActionObserver(this, 4))
        viewModel.eventsLive.observe(viewLifecycleOwner, EventObserver(this, 4))
        viewModel.uiState.observe(viewLifecycleOwner, FunctionObserver(ActionHandler(this, 9)))
        viewModel.uiEvents.observe(viewLifecycleOwner, FunctionObserver(ViewEventHandler(this, 9)))
        // The pager makes this page on its first layout, which may come after the course loaded: the page then takes
        // the loaded course from the player screen, as the screen hands it to a page that exists.
        (activity as? org.dalririx.selvolia.presentation.view.SelvoLiaActivity)?.viewModel?.courseData?.observe(viewLifecycleOwner) {
            // The activity's hasFullAccess is passed as onVideoLoaded's autoPlay. Repeated
            // emissions are harmless, because onVideoLoaded loads only while the view model has no
            // loaded course.
            with(it.selvoLia) { onVideoLoaded(course, mostRecentViewedVideo, hasFullAccess) }
        }
    }

    /**
     * Leaves the selection unchanged when no content state is loaded or the state holds no lesson
     * row.
     */
    override fun onPlaybackStarted() {
        val viewModel = viewModel
        val state = viewModel.contentState.value ?: return
        // Takes the first lesson row in the state, not the selected one, and uses its ids for both
        // the play event and the tracking.
        val lessonRow = state.rows.asSequence().filterIsInstance<LessonRow>().firstOrNull() ?: return
        val courseId = lessonRow.courseId
        val lessonId = lessonRow.lessonId
        // Posting the play event marks position 0 and progress 0.0, with the last flag true.
        viewModel.events.value = SelvoLiaLessonPlayEvent(
            courseId.orZero(),
            lessonId.orZero(),
            viewModel.isBasicCourse(),
            0,
            0.0,
            true
        )
        // Playback is tracked only once per lesson
        if (lessonId != viewModel.lastTrackedLessonId) {
            // The raw lessonId is compared against lastTrackedLessonId, and the stored value is
            // the zero-defaulted id. Example: after lesson 12 is played, a second start of lesson
            // 12 skips tracking, while lesson 13 tracks again.
            viewModel.lastTrackedLessonId = lessonId.orZero()
            val trackedCourseId = courseId.orZero()
            val trackedLessonId = lessonId.orZero()
            val isBasic = viewModel.isBasicCourse()
            val categoryId = lessonRow.categoryId.orZero()
            viewModel.playbackTracker.trackLessonPlayed(
                trackedCourseId.toString(),
                trackedLessonId.toString(),
                categoryId.toString(),
                isBasic,
                PlaybackOrigin.PURCHASED_COURSE
            )
        }
        // Every playback path ends with this three-step order: set the selected id, set the active
        // flag, then refresh, so the refresh sees both new values.
        viewModel.selectedLessonId = lessonId.orZero()
        viewModel.isLessonActive = true
        viewModel.refreshSelectedLesson()
    }

    /**
     * Forwards unchanged; the view model alone decides what the progress means for the rows.
     */
    override fun onVideoProgressChanged(lessonId: Int, lessonSize: Int, categoryId: Int, courseId: Int, progress: Double) {
        viewModel.onVideoProgressChanged(lessonId, lessonSize, categoryId, courseId, progress)
    }

    /**
     * The course and flag are stored even when no load follows, so later tab switches can reload
     * with them.
     */
    override fun onVideoLoaded(course: Course, mostRecentViewedVideo: MostRecentViewedVideo, autoPlay: Boolean) {
        this.course = course
        this.autoPlay = autoPlay
        val viewModel = viewModel
        // Only the first delivery loads. Once the view model holds a course, later calls only
        // refresh the stored course and autoPlay.
        if (viewModel.loadedCourse == null) {
            // A course that is not basic, or that has no recent video, loads directly with the
            // view model's current child-course index.
            if (course.isBasic != true || !mostRecentViewedVideo.hasMostRecentViewedVideo) {
                viewModel.loadCourse(course, mostRecentViewedVideo, autoPlay)
                return
            }
            if (mostRecentViewedVideo.hasMostRecentViewedVideo) {
                // Index of the child course that contains the most recently viewed lesson
                val childCourseIndex = course.aldaRen?.indexOfFirst { childCourse ->
                    childCourse.courseContent?.units
                        ?.flatMap { unit -> unit.lessons?.map { lesson -> lesson.id } ?: emptyList() }
                        ?.any { lessonId -> lessonId == mostRecentViewedVideo.lessonId } == true
                } ?: -1
                // With no child course holding the lesson, nothing is loaded here, and the list
                // stays unloaded until another trigger.
                if (childCourseIndex != -1) {
                    viewModel.selectedChildCourseIndex = childCourseIndex
                    viewModel.loadCourse(course, mostRecentViewedVideo, autoPlay)
                }
            }
        }
    }

    override fun onVideoOpened(lesson: LessonRow) {
        val viewModel = viewModel
        // A null audio list counts as size 0. Example: two audio assets give true and show the
        // audio choice dialog; one or none start the download directly.
        val hasSeveralAudios = lesson.video?.audioAsset?.size.orZero() > 1
        when (hasSeveralAudios) {
            true -> viewModel.events.value = SelvoLiaContentShowAudioDownloadDialog(lesson)
            false -> viewModel.events.value = SelvoLiaContentInitDownload(lesson)
        }
        // A row has only the basic flag, so the specialization and guided-project flags are always
        // false in this tracking.
        val downloadParams = DownloadParams(
            courseId = lesson.courseId.orZero(),
            courseType = CourseTypeName(lesson.isBasic.orFalse(), false, false),
            lessonId = lesson.lessonId.orZero(),
            categoryId = lesson.categoryId.orZero()
        )
        viewModel.downloadTracker.analytics.track(
            AnalyticsTarget,
            "lesson_download_started",
            *downloadParams.toTrackingPairs()
        )
    }

    /**
     * Each scroll request turns videoId into a list position and posts a scroll event with the
     * second flag true.
     */
    override fun onVideoScrollRequested(videoId: Int) {
        val viewModel = viewModel
        // The search gives -1 when no lesson row plays videoId or when no rows are loaded.
        var position = viewModel.currentRows()?.indexOfFirst { row ->
            (row as? LessonRow)?.video?.id == videoId
        } ?: -1
        // Only positions above 0 are kept. Example: rows [UnitRow, LessonRow for video 7] give 1;
        // the row before it is a UnitRow, so the event scrolls to 0 and the header stays visible.
        // A match at index 0 becomes -1, and no event is posted.
        if (position > 0) {
            // Scroll to the unit header when it directly precedes the lesson
            val previousPosition = position - 1
            if (viewModel.currentRows()?.get(previousPosition) is UnitRow) {
                position = previousPosition
            }
        } else {
            position = -1
        }
        if (position != -1) {
            viewModel.events.value = SelvoLiaScrollToLessonEvent(position, true)
        }
    }

    override fun retryLessonDownload(lessonId: Int) {
        logger.log(message = "=> onRetryDownload")
        viewModel.retryLessonDownload(lessonId)
    }

    override fun cancelDownload(lessonId: Int) {
        logger.log(message = "=> onCancelDownload")
        val viewModel = viewModel
        // The cancel result goes to DownloadCancelledCallback. The disposable is kept in the view
        // model so it is released with it.
        val disposable = viewModel.downloadManager.cancelDownload(lessonId)
            .subscribe(DownloadCancelledCallback(viewModel, 1))
        viewModel.disposables.add(disposable)
    }

    override fun onDownloadStateChanged(lessonId: Int, courseId: Int, isBasic: Boolean, categoryId: Int) {
        logger.log(message = "=> onCancelPeldeRo")
        // Builds download params from the row's own ids, with only the basic flag set from the
        // arguments.
        viewModel.cancelLessonDownload(
            DownloadParams(
                courseId = courseId,
                courseType = CourseTypeName(isBasic, false, false),
                lessonId = lessonId,
                categoryId = categoryId
            )
        )
    }

    /**
     * Builds the dialog reflectively, which needs its no-argument constructor. The dialog's
     * arguments travel in the Bundle under the keys below, and the fragment makes itself the
     * dialog's listener so its play, remove, retry and download taps come back here.
     */
    fun showLessonDialog(
        courseId: Int,
        lessonId: Int,
        lessonSize: Int,
        categoryId: Int,
        progress: Double,
        type: LessonBottomSheetDialog.Type,
        isBasic: Boolean
    ) = LessonBottomSheetDialog::class.java
        .newInstance()
        .apply {
            arguments = bundleOf(
                "TYPE" to type,
                "COURSE_ID" to courseId,
                "LESSON_ID" to lessonId,
                "LESSON_SIZE" to lessonSize,
                "LESSON_PERCENT_PROGRESS" to progress,
                "IS_BASIC" to isBasic,
                "CATEGORY_ID" to categoryId
            )
        }
        .apply { this.listener = this@SelvoLiaContentFragment }
        .show(parentFragmentManager, "LESSON_DIALOG")

    /**
     * This callback opens the dialog in its ERROR type with the row's progress.
     */
    override fun onDownloadResumed(courseId: Int, lessonId: Int, categoryId: Int, lessonSize: Int, progress: Double, isBasic: Boolean) {
        showLessonDialog(
            courseId = courseId,
            lessonId = lessonId,
            lessonSize = lessonSize,
            categoryId = categoryId,
            progress = progress,
            type = LessonBottomSheetDialog.Type.ERROR,
            isBasic = isBasic
        )
    }

    /**
     * This callback opens the dialog in its DEFAULT type.
     */
    override fun onDownloadPaused(courseId: Int, lessonId: Int, categoryId: Int, lessonSize: Int, progress: Double, isBasic: Boolean) {
        showLessonDialog(
            courseId = courseId,
            lessonId = lessonId,
            lessonSize = lessonSize,
            categoryId = categoryId,
            progress = progress,
            type = LessonBottomSheetDialog.Type.DEFAULT,
            isBasic = isBasic
        )
    }

    override fun showLessonOptions(lessonId: Int, courseId: Int, isBasic: Boolean, categoryId: Int) {
        logger.log(message = "=> onRemoveLesson")
        // The last argument is the source label the removal is reported with.
        viewModel.removeLesson(lessonId, courseId, categoryId, isBasic, "my_course_lesson_item_options")
    }

    /**
     * Unlike the other selection paths, the dismiss event is posted first and the lesson is then
     * marked inactive.
     */
    override fun onVideoDismissed(lessonId: Int) {
        val viewModel = viewModel
        viewModel.events.value = SelvoLiaDismissedEvent
        viewModel.selectedLessonId = lessonId
        viewModel.isLessonActive = false
        viewModel.refreshSelectedLesson()
    }

    override fun onLessonPlaying(lessonId: Int) {
        val viewModel = viewModel
        viewModel.selectedLessonId = lessonId
        viewModel.isLessonActive = true
        viewModel.refreshSelectedLesson()
    }

    /**
     * The pager position becomes the child-course index. The course reloads with no recent video,
     * so it opens at the chosen child rather than the last viewed lesson.
     */
    override fun onTabSelected(position: Int) {
        val course = course
        val autoPlay = autoPlay
        if (course != null && autoPlay != null) {
            val viewModel = viewModel
            viewModel.selectedChildCourseIndex = position
            viewModel.loadCourse(
                course = course,
                mostRecentVideo = null,
                checkFinalProject = autoPlay
            )
        }
    }

    override fun onItemSelected(item: ResourceRow) {
        // The mapper combines the row with the loaded course, which may be null, into the ids used
        // by both tracking and the resource screen.
        val resourceViewParams: ResourceParams = ResourceParamsMapper(item, course)
        val viewModel = viewModel
        viewModel.resourcesTracker.analytics.track(
            AnalyticsTarget,
            "course_resources_opened",
            "course_id" to resourceViewParams.courseId,
            "category_id" to resourceViewParams.categoryId,
            "course_type" to if (resourceViewParams.courseType) "course_basics" else "course_originals",
            "unit_id" to resourceViewParams.unitId
        )
        resourcesViewModel.showResources(
            item.resources,
            item.files,
            item.unitNumber,
            item.unitName,
            resourceViewParams
        )
    }

    override fun onSelectionChanged(item: PracticeRow) {
        val viewModel = viewModel
        // Task tracking sends ten fields, including whether the task is an exercise and whether it
        // is completed.
        val taskParams = TaskParamsMapper(item, course)
        viewModel.contentTracker.analytics.track(
            AnalyticsTarget,
            "course_task_opened",
            "course_id" to taskParams.courseId,
            "category_id" to taskParams.categoryId,
            "course_type" to if (taskParams.isBasic) "course_basics" else "course_originals",
            "task_id" to taskParams.taskId,
            "topic_id" to taskParams.topicId,
            "unit_id" to taskParams.unitId,
            "is_exercise" to taskParams.isExercise,
            "is_completed" to taskParams.isCompleted
        )
        resourcesViewModel.showTask(TaskParamsMapper(item, course))
    }

    override fun onChildCourseClick(params: ChildCourseParams) {
        // Passes the params as one Bundle entry under "child_course_content" to a new child-course
        // dialog.
        parentFragmentManager.newInstance(params = arrayOf("child_course_content" to params))
    }

    override fun onDownloadProgressChanged(lessonId: Int?, progress: Double?, unitId: Int?) {
        val viewModel = viewModel
        // The nullable ids and progress go to the mapper as they are; it decides how a missing
        // value affects the rows.
        viewModel.updateRows(DownloadProgressMapper.map(lessonId, unitId, progress, viewModel.currentRows()))
    }

    /**
     * Marking a unit complete updates the cached unit and the rows first, then writes to the
     * repository on the io scheduler and reports back on the use case's thread through
     * UnitMarkedCallback.
     */
    override fun onProgressUpdated(unitId: Int, courseId: Int, contentId: Int) {
        val viewModel = viewModel
        viewModel.findUnit(unitId)?.completedByUser = true
        viewModel.updateRows(UnitCompletionMapper(unitId, true, viewModel.currentRows()))
        val params = CompletionUseCase.Params(unitId)
        val useCase = viewModel.completionUseCase
        val disposable = useCase.repository.markUnitCompleted(params.id)
            .subscribeOnIo()
            .observeOnThread(useCase.postExecutionThread)
            .subscribe(UnitMarkedCallback(viewModel, 26))
        viewModel.disposables.add(disposable)
        viewModel.contentTracker.trackUnitCompletion(CompletionAction.MARKED, courseId, contentId)
    }

    /**
     * For unmarking, the repository call is started before the local unit and rows change; success
     * and failure both go to shared singleton callbacks.
     */
    override fun onUnitCompletionRemoved(unitId: Int, courseId: Int, contentId: Int) {
        val viewModel = viewModel
        val params = CompletionUseCase.Params(unitId)
        val useCase = viewModel.completionUseCase
        val disposable = useCase.repository.unmarkUnitCompleted(params.id)
            .subscribeOnIo()
            .observeOnThread(useCase.postExecutionThread)
            .subscribe(UnmarkUnitSuccessCallback.INSTANCE, UnmarkUnitErrorCallback.INSTANCE)
        viewModel.disposables.add(disposable)
        viewModel.findUnit(unitId)?.completedByUser = false
        viewModel.updateRows(UnitCompletionMapper(unitId, false, viewModel.currentRows()))
        viewModel.contentTracker.trackUnitCompletion(CompletionAction.UNMARKED, courseId, contentId)
    }

    /**
     * Quality and mute changes map a video id to its lesson id through the first lesson row that
     * plays it; no match leaves the selection alone.
     */
    override fun onQualityChanged(videoId: Int) {
        val viewModel = viewModel
        val rows = viewModel.currentRows() ?: return
        val lessonId = rows.filterIsInstance<LessonRow>()
            .firstOrNull { it.video?.id == videoId }
            ?.lessonId ?: return
        viewModel.selectedLessonId = lessonId
        // A quality change always leaves the lesson selected but inactive.
        viewModel.isLessonActive = false
        viewModel.refreshSelectedLesson()
    }

    // The lesson list beside the player, as the course player screen drives it by the positions of its queue.

    /** The item at [position] of the player's queue, null outside it. */
    private fun queuedItem(position: Int): app.media.MediaItem? =
        (activity as? org.dalririx.selvolia.presentation.view.SelvoLiaActivity)?.viewModel?.playlist()?.getOrNull(position)

    override fun setSelectedVideo(position: Int) {
        // Selecting a queue entry marks its lesson selected and active.
        queuedItem(position)?.let { onLessonPlaying(it.lessonId) }
    }

    override fun markVideoWatched(position: Int) {
        // A watched entry is drawn at 100 percent, with its duration as the seconds played.
        queuedItem(position)?.let { onPositionChanged(it.videoId, 100.0, it.duration) }
    }

    override fun scrollToVideo(position: Int, smooth: Boolean) {
        // The smooth flag is not used; the scroll event is always posted with the second flag
        // true.
        queuedItem(position)?.let { onVideoScrollRequested(it.videoId) }
    }

    /** The rows draw their progress at their own width, so the player's progress bar width leaves them as they are. */
    override fun updateProgressWidth(width: Int) = Unit

    /**
     * Seeking scrolls the list to the seeked video's row, by the same rules as
     * onVideoScrollRequested.
     */
    override fun onSeekTo(videoId: Int) = onVideoScrollRequested(videoId)

    /** The row of video [videoId] shows it played to [percentage] percent, [progress] seconds in. */
    override fun onPositionChanged(videoId: Int?, percentage: Double?, progress: Int?) {
        val rows = viewModel.currentRows() ?: return
        // Only the matching lesson row is replaced with a copy. Its progress id is kept and the
        // seconds and percentage are replaced; every other row is passed through as the same
        // object.
        viewModel.updateRows(rows.map { row ->
            val lesson = row as? LessonRow
            val video = lesson?.video
            // Rows that are not lessons, lessons without a video, and other videos all stay
            // unchanged. A null videoId therefore changes nothing.
            if (lesson == null || video == null || video.id != videoId) row
            else lesson.copy(videoItem = video.copy(videoItemProgress = VideoItemProgress(video.videoItemProgress?.id, progress, percentage)))
        })
    }

    override fun onMuteChanged(videoId: Int, isMute: Boolean) {
        val viewModel = viewModel
        val rows = viewModel.currentRows() ?: return
        val lessonId = rows.filterIsInstance<LessonRow>()
            .firstOrNull { it.video?.id == videoId }
            ?.lessonId ?: return
        viewModel.selectedLessonId = lessonId
        // A mute change keeps the lesson selected and marks it active only while sound is on.
        viewModel.isLessonActive = !isMute
        viewModel.refreshSelectedLesson()
    }

    /**
     * Snackbar
     */
    fun showErrorSnackbar(message: Int) = snackbarHelper.show(
        requestKey = message,
        view = binding?.root,
        message = getString(message),
        duration = 5000,
        iconTintResId = R.drawable.ic_error
    )

    /**
     * Same as the error snackbar, for five seconds, but without the error icon.
     */
    fun showMessageSnackbar(message: Int) = snackbarHelper.show(
        requestKey = message,
        view = binding?.root,
        message = getString(message),
        duration = 5000
    )

    override fun onExpandChanged(unitId: Int, isExpanded: Boolean) {
        val viewModel = viewModel
        // The expansion mapper rebuilds the rows for unitId's new expanded state.
        viewModel.updateRows(UnitExpansionMapper(unitId, isExpanded, viewModel.currentRows()))
    }

    /**
     * Only the lesson row whose id matches lessonId gets the progress update; every other row is
     * skipped by invokeIf. The lesson then becomes the active selection.
     */
    override fun onLessonSelected(unitId: Int, lessonId: Int, courseId: Int, contentId: Int, progress: Double, hasAutoPlay: Boolean) {
        val viewModel = viewModel
        viewModel.currentRows()?.map { row ->
            invokeIf(
                LessonProgressUpdate(row, viewModel, lessonId, courseId, progress),
                row is LessonRow && row.lessonId == lessonId
            )
        }
        viewModel.selectedLessonId = lessonId
        viewModel.isLessonActive = true
        viewModel.refreshSelectedLesson()
    }

    /**
     * Marks lessonId complete: the repository write goes through LessonMarkedCallback, then the
     * cached completion and the rows change, then the completion is tracked.
     */
    override fun onBoundsChanged(lessonId: Int, unitId: Int, courseId: Int, contentId: Int) {
        val viewModel = viewModel
        val params = CompletionUseCase.Params(lessonId)
        val useCase = viewModel.completionUseCase
        val disposable = useCase.repository.markLessonCompleted(params.id)
            .subscribeOnIo()
            .observeOnThread(useCase.postExecutionThread)
            .subscribe(LessonMarkedCallback(viewModel, 9))
        viewModel.disposables.add(disposable)
        viewModel.updateLessonCompletion(lessonId, unitId, true)
        viewModel.updateRows(LessonCompletionMapper.map(unitId, lessonId, true, viewModel.currentRows()))
        viewModel.contentTracker.trackLessonCompletion(CompletionAction.MARKED, courseId, contentId)
    }

    /**
     * Unmarks lessonId with the same order as marking, but reports through the singleton unmark
     * callbacks.
     */
    override fun onLayoutChanged(lessonId: Int, unitId: Int, courseId: Int, contentId: Int) {
        val viewModel = viewModel
        val params = CompletionUseCase.Params(lessonId)
        val useCase = viewModel.completionUseCase
        val disposable = useCase.repository.unmarkLessonCompleted(params.id)
            .subscribeOnIo()
            .observeOnThread(useCase.postExecutionThread)
            .subscribe(UnmarkLessonSuccessCallback.INSTANCE, UnmarkLessonErrorCallback.INSTANCE)
        viewModel.disposables.add(disposable)
        viewModel.updateLessonCompletion(lessonId, unitId, false)
        viewModel.updateRows(LessonCompletionMapper.map(unitId, lessonId, false, viewModel.currentRows()))
        viewModel.contentTracker.trackLessonCompletion(CompletionAction.UNMARKED, courseId, contentId)
    }

    /**
     * Requires the host activity to be a SelvoLiaActivity. A null or different activity
     * makes the cast throw.
     */
    override fun onButtonClick() {
        (activity as SelvoLiaActivity).showCommunityTab()
    }

    /** A lesson's download was asked for from its row: it starts as from its download button ([onVideoOpened]), when the network allows it. */
    override fun onDownloadRequested(lessonId: Int) {
        // Starts only when the lesson is among the current rows; an unknown id does nothing.
        viewModel.currentRows()?.filterIsInstance<LessonRow>()?.firstOrNull { it.lessonId == lessonId }?.let { onVideoOpened(it) }
    }

    /** The course's completion moved on: the host refreshes the course's lessons. */
    override fun onProgress(complete: Int, total: Int, percentage: Int) {
        // The counts and percentage are not passed on; any change asks the host to refresh.
        listener?.onCourseRefreshed()
    }

    /** The lesson dialog's play: the host plays the lesson from its start. */
    override fun onPlayClicked(courseId: Int, categoryId: Int, lessonId: Int, isBasic: Boolean) {
        // Unit 0 and progress 0.0 start the lesson from its beginning, with autoPlay true.
        listener?.onLessonActionRequested(lessonId, courseId, isBasic, 0, 0.0, true)
    }

    /** The lesson dialog's remove, for a lesson of the loaded course. */
    override fun onRemoveClicked(lessonId: Int) =
        showLessonOptions(lessonId, course?.id.orZero(), course?.isBasic.orFalse(), course?.mainCategory.orZero())

    /**
     * The dialog's retry goes through the same logged retry as the row's.
     */
    override fun onRetryDownloadClicked(lessonId: Int) = retryLessonDownload(lessonId)

    /** The lesson dialog's download: it starts when the network allows it. */
    override fun onDownloadClicked(courseId: Int, categoryId: Int, lessonId: Int, lessonSize: Int, lessonPercentProgress: Double, isBasic: Boolean) =
        onDownloadRequested(lessonId)

    /**
     * Implemented by the host activity and picked up in onAttach and onViewCreated. Every call
     * from this fragment is skipped while it is null.
     */
    interface Listener {
        fun onLessonActionRequested(lessonId: Int, courseId: Int, isBasic: Boolean, unitId: Int, progress: Double, autoPlay: Boolean = false)
        fun onUnitSelected(position: Int, itemId: Int)
        fun onCourseRefreshed()
        fun onListDismissed()
        fun onRetryRequested()
        /** A lesson's video was chosen in the list, at [videoPosition] of the playlist. */
        fun onVideoClicked(videoPosition: Int)
        /** The list scrolled up: the header beside it collapses. */
        fun collapseHeader()
        /** The course's details were asked for, with the video only when [openDirectly]. */
        fun onCourseDetailsRequested(openDirectly: Boolean)
        /** A link in the course's content was tapped. */
        fun onLinkOpened(link: String?)
    }

    /**
     * The dialog is built either way but shown only when a manager exists, under a fixed tag.
     */
    private fun FragmentManager?.newInstance(params: Array<Pair<String, Any>>) {
        val dialog = ChildCourseContentDialog::class.java
            .newInstance()
            .apply { arguments = bundleOf(*params) }
        if (this != null) {
            dialog.show(this, "ChildCourseContentDialog")
        }
    }

    companion object {
        const val ZERO_INDEX = 0
    }

    /** Moves the course content list of the player screen, as the player's progress view asks. */
    object Navigator {
        /**
         * Scrolls the content list of [activity] to the row at [index], [offset] pixels from the
         * top; [dx] and [fraction] shift it no further when zero.
         */
        fun scrollTo(activity: androidx.fragment.app.FragmentActivity, index: Int, offset: Int, dx: Int, fraction: Double) {
            // Uses the first content fragment among the activity's fragments. It returns quietly
            // when there is none or when its view has been destroyed.
            val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SelvoLiaContentFragment>().firstOrNull() ?: return
            val list = fragment.binding?.list ?: return
            (list.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)
                ?.scrollToPositionWithOffset(index, offset + (list.height * fraction).toInt())
            if (dx != 0) list.scrollBy(dx, 0)
        }
    }
}
