/*
 * Runs the purchased-course screen: it builds its views by hand from an inflated layout, hosts the
 * course pages in a ViewPager2 behind a TabLayout, and wires the player view's callbacks to the
 * view model and to the attached playlist fragment. On creation it joins six repository streams
 * about the user, course, units, last viewed video, progress and a preference flag into one
 * course-data stream. Its results reach the screen through LiveData observers registered in
 * setupObservers. Player events move the selected lesson, save progress and send analytics.
 * Picture-in-picture keeps shared state in controlsShown, pipParamsBuilder, visibleRect and a
 * stopwatch receiver that is registered lazily.
 */
package org.dalririx.selvolia.presentation.view

import adapter.SelvoLiaPagerAdapter
import analytics.SelvoLiaTracker
import analyticsevents.VideoOrigin
import analyticsutils.audioLanguageChangedEvent
import app.util.orZero
import android.app.ActivityManager
import android.app.PictureInPictureParams
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import coil.load
import coil.transform.CircleCropTransformation
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import communitycontent.CommunityController
import consumers.CourseDataConsumer
import consumers.ProgressSavedConsumer
import consumers.VideoStartConsumer
import app.player.state.ControlsHidden
import controls.ControlsHiddenExtended
import app.player.state.ControlsShown
import controls.ControlsShownExtended
import coursedata.CourseDataFlatMapper
import coursedata.CourseDataMapper
import coursedata.OptionalCourseMapper
import coursedata.OptionalFlagMapper
import coursedata.OptionalProgressMapper
import coursedata.OptionalRecentVideoMapper
import coursedata.OptionalUnitsMapper
import coursedata.OptionalUserMapper
import coursedata.UnitsMapper
import courseobservers.CourseDataObserver
import courseobservers.ProgressStateObserver
import courseview.ContentReadyRunnable
import courseview.CoursePageChangeCallback
import courseview.PlayerLayoutChangeListener
import courseview.ProgressViewRunnable
import courseview.SelectedVideoObserver
import courseview.StopwatchReceiver
import courseview.VideoItemsObserver
import databinding.ActivityPurchasedCourseBinding
import errorobservers.ErrorStateObserver
import eventhandlers.NavigationEventHandler
import events.HidePictureInPictureDialog
import events.OpenCourseDetails
import events.OpenCourseDetailsWithProgress
import events.OpenPlansFromPictureInPicture
import events.ShowVideoEndedScreen
import events.ToggleBookmark
import extensions.nullSafe
import app.course.mapping.runIf
import factories.ValueFactory
import host.PurchasedCourseHostViewModel
import app.url.ImageUrlResolver
import insets.StatusBarInsetsListener
import java.util.Optional
import org.koin.core.parameter.parametersOf
import loadingconsumers.LoadingStartConsumer
import loadingobservers.LoadingStateObserver
import mediaobservers.DownloadStateObserver
import mediaobservers.MediaItemsObserver
import app.content3.NavigationOrigin as LaunchOrigin
import navigation.PageSubtype
import app.course4.PageType
import navigation.PreviewPage
import navigation.PurchasedCoursePage
import navigation.PurchasedCourseSubtype
import navigation.TrailerPage
import app.util.orZero
import org.dalririx.community.presentation.view.SelvoLiaCommunityFragment
import org.dalririx.courses_core.domain.entities.MostRecentViewedVideo
import org.dalririx.player.main.presentation.views.CustomPlayerView
import org.dalririx.player.main.presentation.views.PlayerActivity
import org.dalririx.selvolia.presentation.view.customview.OpenCourseForPlusView
import org.dalririx.selvolia.presentation.view.viewpager.SelvoLiaContentFragment
import org.dalririx.tags.view.TagView
import org.dalririx.toolbar.ToolbarCustom
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject as injectComponent
import playback.PlaybackSettings
import playercontrols.PlayerControlsListener
import playlist.PlaylistController
import factories.ValueFactory as IntValueProvider
import rx.prepareObservable
import rx.prepareSingle
import rx.scheduleObservable
import rx.scheduleSingle
import snackbar.SnackbarHelper
import factories.ValueFactory as ValueSupplier
import tabobservers.TabStateObserver
import toolbaractions.SecondaryActionListener
import trackconsumers.TrackStartConsumer
import tracking.DefaultTrackingTarget
import tracks.Track
import unitmappers.UnitsTransformer
import urls.normalizeUrl
import user.PreferenceFlagMapper
import app.courses6.VideoProgressUseCase as SaveProgressUseCase
import usecases.VideoUseCase
import viewext.applyDefaultTabColor
import viewext.applySelectedTabColors
import app.ui.gone
import extensions.visible
import viewmodel.ProgressChangeAction
import viewmodel.ProgressEndAction
import app.courses.downloads.SelvoLiaViewModel
import viewmodel.TrackChangeConsumer
import viewmodel.TrackFinishConsumer
import viewmodel.VideoProgressSaver
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.BiConsumerSingleObserver

/**
 * The player callbacks arrive through the PlayerActivity overrides and the two player listeners,
 * which onCreate registers. The content and community fragments call back through their listener
 * interfaces.
 */
class SelvoLiaActivity : PlayerActivity(), SelvoLiaContentFragment.Listener,
    SelvoLiaCommunityFragment.TopicListener, PlayerControlsListener, CustomPlayerView.PlayerEventListener {

    /**
     * Cleared in onDestroy after the ViewPager drops it, so the adapter and its fragments are not
     * held past the screen's life.
     */
    var pagerAdapter: SelvoLiaPagerAdapter? = null

    lateinit var binding: ActivityPurchasedCourseBinding

    /**
     * Written only by onPictureInPictureModeChanged, so it mirrors the mode the system last
     * reported.
     */
    var isInPictureInPicture = false
    /**
     * True after resumePlayback and false after pausePlayback. It chooses which picture-in-picture
     * action is offered, and whether playback resumes when the window enters picture-in-picture.
     */
    private var controlsShown = false

    /**
     * Created and registered on the first enterPictureInPicture only. onDestroy checks
     * isInitialized before unregistering, because a screen that never entered picture-in-picture
     * never registered it.
     */
    lateinit var stopwatchReceiver: StopwatchReceiver

    /**
     * Koin builds it with this activity as its parameter.
     */
    val hostViewModel: PurchasedCourseHostViewModel by inject(parameters = { parametersOf(this) })
    private val selvoLiaViewModel: SelvoLiaViewModel by viewModel()
    val playbackSettings: PlaybackSettings by injectComponent()

    /**
     * Each of these values is computed once, on first read, by a ValueFactory initializer; the
     * three imported aliases all name that one class.
     */
    val courseId: Int by lazy(IntValueProvider(this, 8))
    private val categoryId by lazy(ValueSupplier(this, 7))
    val mainCategory: Int by lazy(ValueFactory(this, 6))

    private val snackbarHelper: SnackbarHelper by injectComponent()

    /**
     * The shown code only reads this flag, so resetOrientation reaches the superclass while it
     * stays true.
     */
    private var allowSuperResetOrientation = true

    /**
     * Shared by updatePictureInPictureParams and enterPictureInPicture, so the source rect and
     * actions set in one survive into the params the other builds.
     */
    private val pipParamsBuilder = PictureInPictureParams.Builder()
    /**
     * Reused as the output buffer for getGlobalVisibleRect rather than allocated on each update.
     */
    var visibleRect = Rect()

    val imageUrlResolver: ImageUrlResolver by injectComponent()

    fun getViewModel(): SelvoLiaViewModel = selvoLiaViewModel

    /** The screen's view model, as a property for the click listeners. */
    val viewModel: SelvoLiaViewModel @JvmName("viewModel") get() = selvoLiaViewModel

    /** Loads the lessons of course [courseId] for playback, from the current lesson. */
    fun loadPlaybackData(courseId: String) {
        // The string id must be a base-10 integer; toInt throws NumberFormatException otherwise.
        val viewModel = getViewModel()
        viewModel.fetchPurchasedLessons(courseId.toInt(), viewModel.videoId, downloadQuality = null, forcedLessonId = null)
    }

    /** Whether the controls show, as the picture-in-picture stopwatch reads it. */
    val isControlsShown: Boolean get() = controlsShown

    /** The picture-in-picture stopwatch's pause: the controls hide and playback pauses. */
    fun hideControls() = pausePlayback()

    /** The picture-in-picture stopwatch's play: the controls show and playback resumes. */
    fun showControls() = resumePlayback()

    override fun onVideoProgress(
        seekPositionDiff: Int,
        durationSliced: Int,
        isProgressChanging: Boolean,
        isProgressEnding: Boolean,
        videoPosition: Int
    ) {
        // Changing and ending are checked separately, so a single call with both flags set runs
        // both actions in turn.
        if (isProgressChanging) {
            val viewModel = getViewModel()
            // Progress-change tracking is wanted only away from position 0 and while the player is
            // not known to be playing. For example, position 3 with isPlaying false gives true,
            // while position 0 gives false whatever the playing state.
            val shouldTrack = (videoPosition != 0) and viewModel.isPlaying.value?.not().nullSafe()
            // runIf receives the action and the condition together, so the action object is built
            // even when the condition is false.
            runIf(ProgressChangeAction(viewModel, seekPositionDiff, durationSliced, videoPosition), shouldTrack)
        }
        if (isProgressEnding) {
            val viewModel = getViewModel()
            // An ending reported at position 0 is passed with a false condition.
            val completeStateOnly = videoPosition != 0
            runIf(ProgressEndAction(viewModel, videoPosition, seekPositionDiff, durationSliced), completeStateOnly)
        }
    }

    override fun onVideoClicked(videoPosition: Int) {
        // Every step throws into the same catch, so an IllegalArgumentException from any step
        // skips the remaining ones and ends the callback quietly.
        try {
            // Reports a progress change with zero diffs before moving to the clicked lesson.
            onVideoProgress(0, 0, true, false, videoPosition)
            setVideoPosition(this, videoPosition)
            playerFragment?.setSelectedVideo(videoPosition)
            getViewModel().updateCurrentVideo(videoPosition)
        } catch (e: IllegalArgumentException) {
        }
    }

    override fun onTrackChanged(item: Track) {
        val viewModel = getViewModel()
        val origin = launchedFrom
        val currentCourseId = courseId
        // URL handling and TrackChangeConsumer run only when the screen was launched from the
        // MY_COURSES origin; other origins ignore track changes here.
        if (origin == LaunchOrigin.MY_COURSES) {
            val trackUrlProcessor = viewModel.trackUrlProcessor
            val url = item.url
            // The URL is normalized eagerly, before subscription. The Single then only carries
            // that value onto the processor's schedulers, and the disposable joins the view
            // model's disposables. Errors go to RxJava's missing-error handler.
            val disposable = scheduleSingle(prepareSingle(Single.just(normalizeUrl(url))), trackUrlProcessor.schedulers)
                .subscribe(TrackChangeConsumer(viewModel, currentCourseId, item), Functions.ON_ERROR_MISSING)
            viewModel.disposables.add(disposable)
        }
    }

    override fun onVideoChanged(videoPosition: Int) {
        try {
            // Unlike onVideoLoaded, a change marks the lesson watched and does not scroll the
            // playlist.
            playerFragment?.markVideoWatched(videoPosition)
            playerFragment?.setSelectedVideo(videoPosition)
            getViewModel().updateCurrentVideo(videoPosition)
        } catch (e: IllegalArgumentException) {
        }
    }

    override fun onVideoStopped(videoPosition: Int, videoDuration: Int) {
        // A stop carries neither ended nor autoplay flags and no percent or remaining duration, so
        // those reach the view model as false, false, null and null.
        getViewModel().updateVideoProgress(videoPosition, videoDuration, false, false, null, null)
    }

    override fun onVideoEnding(
        videoPosition: Int,
        seekPositionDiff: Int,
        durationSliced: Int
    ) {
        // showingCompleteOverlay makes the selection run once per ending: the first call sets it,
        // and later calls skip the block until onVideoEnded clears it. Nothing happens while no
        // playlist fragment is attached.
        if (!getViewModel().showingCompleteOverlay && playerFragment != null) {
            setVideoPosition(
                this,
                videoPosition
            )
            playerFragment?.setSelectedVideo(videoPosition)
            getViewModel().updateCurrentVideo(videoPosition)
            getViewModel().showingCompleteOverlay = true
        }
        // Runs on every call, even when the block above was skipped.
        onVideoProgress(seekPositionDiff, durationSliced, false, true, videoPosition)
    }

    override fun onTrackStarted(currentTrack: Track) {
        val viewModel = getViewModel()
        val videoPosition = currentTrack.position
        // The same VideoUseCase is run twice for the lesson, once feeding VideoStartConsumer and,
        // below, once feeding TrackStartConsumer. Each subscription is disposed with the view
        // model's disposables.
        val disposable = viewModel.videoUseCase.execute(VideoUseCase.Params(viewModel.course, videoPosition))
            .subscribe(VideoStartConsumer(viewModel, 10), Functions.ON_ERROR_MISSING)
        viewModel.disposables.add(disposable)

        // The playlist is scrolled and selected straight away, without waiting for either use case
        // to emit.
        setVideoPosition(
            this,
            videoPosition
        )
        playerFragment?.setSelectedVideo(videoPosition)

        val trackingViewModel = getViewModel()
        val trackingDisposable = trackingViewModel.videoUseCase
            .execute(VideoUseCase.Params(trackingViewModel.course, videoPosition))
            .subscribe(TrackStartConsumer(trackingViewModel, 11), Functions.ON_ERROR_MISSING)
        trackingViewModel.disposables.add(trackingDisposable)
    }

    override fun onVideoCompleted(videoPosition: Int) {
        try {
            // The steps mirror onVideoClicked and onVideoChanged. They end in onVideoEnded, which
            // saves progress and shows the ended screen, unless an IllegalArgumentException stops
            // them first.
            onVideoProgress(0, 0, true, false, videoPosition)
            playerFragment?.markVideoWatched(videoPosition)
            playerFragment?.setSelectedVideo(videoPosition)
            getViewModel().updateCurrentVideo(videoPosition)
            onVideoEnded()
        } catch (e: IllegalArgumentException) {
        }
    }

    override fun onVideoLoaded(videoPosition: Int) {
        try {
            setVideoPosition(this, videoPosition)
            playerFragment?.setSelectedVideo(videoPosition)
            getViewModel().updateCurrentVideo(videoPosition)
        } catch (e: IllegalArgumentException) {
        }
    }

    override fun onPlayerReady() {
        // Posting to the recycler view defers ContentReadyRunnable until the view's message queue
        // runs it, after the current layout work.
        binding.recyclerView.post(ContentReadyRunnable(this, 0))
        val viewModel = getViewModel()
        viewModel.tracker.analytics.track(DefaultTrackingTarget, "course_purchased_page_loaded")
        // Stops the trace that onCreate started under the same name, so the two names must stay
        // equal.
        viewModel.loadTimeTrace.stop("SelvoLia-LoadTime")
    }

    fun updatePictureInPictureParams(keepSourceRect: Boolean) {
        val builder = pipParamsBuilder
        // With keepSourceRect true, the auto-enter flag and source rect hint already held by the
        // shared builder are kept unchanged.
        if (!keepSourceRect) {
            // setAutoEnterEnabled exists only from API 31.
            if (Build.VERSION.SDK_INT >= 31) {
                builder.setAutoEnterEnabled(true)
            }
            // The hint is the player's current on-screen rectangle, so it must be captured while
            // the player view is laid out and visible.
            binding.playerView.getGlobalVisibleRect(visibleRect)
            builder.setSourceRectHint(visibleRect)
        }
        val playerView = binding.playerView
        // The single remote action depends on controlsShown: one drawable while controls show, the
        // other while they are hidden.
        builder.setActions(
            listOf(
                if (controlsShown) playerView.createPipAction(2131231410) else playerView.createPipAction(2131231423)
            )
        ).build()
        setPictureInPictureParams(builder.build())
    }

    override fun onAudioSettingsOpened() {
        val viewModel = getViewModel()
        val enabledAudio = binding.playerView.enabledAudio
        // Opening the settings carries no action id, unlike onAudioSettingSelected.
        viewModel.trackAudioSettingChanged(enabledAudio, null)
    }

    override fun onCourseDetailsRequested(openDirectly: Boolean) {
        val viewModel = getViewModel()
        val events = viewModel.courseEvents
        // The direct path sends only the video id. The other path gathers course progress, with
        // orZero turning a missing course or progress value into zero.
        if (openDirectly) {
            events.setValue(OpenCourseDetails(viewModel.videoId))
            return
        }
        val currentCourseId = viewModel.course?.id.orZero()
        val videoId = viewModel.videoId
        val courseMainCategory = viewModel.course?.mainCategory.orZero()
        val progress = viewModel.course?.videoItem?.videoItemProgress?.progress.orZero()
        val percentProgress = viewModel.course?.videoItem?.videoItemProgress?.percentProgress.orZero()
        events.setValue(OpenCourseDetailsWithProgress(currentCourseId, videoId, courseMainCategory, progress, percentProgress))
    }

    /**
     * Searches the attached fragments on every read and returns the first match. Callers use ?. so
     * their calls do nothing before the playlist fragment is attached.
     */
    val playerFragment: PlaylistController?
        get() = supportFragmentManager.fragments
            .filterIsInstance<PlaylistController>()
            .firstOrNull()

    val commentsFragment: CommunityController?
        get() = supportFragmentManager.fragments
            .filterIsInstance<CommunityController>()
            .firstOrNull()

    /** The course's projects tab, the first attached fragment showing projects; null before one is attached. */
    fun findCommentsFragment(): projects.ui.ProjectsView? =
        supportFragmentManager.fragments.filterIsInstance<projects.ui.ProjectsView>().firstOrNull()

    /** The category the course was opened in (CATEGORY_ID), as the community tab is told it. */
    val definedId: Int get() = categoryId

    override fun collapseHeader() {
        // Collapses the app bar so the content gets the room; onListDismissed expands it again.
        binding.appBar.setExpanded(false)
    }

    /**
     * The extra holds an ordinal of LaunchOrigin. A missing extra falls back to 28, and any
     * ordinal outside values() throws ArrayIndexOutOfBoundsException.
     */
    val launchedFrom: LaunchOrigin
        get() = LaunchOrigin.values()[intent.getIntExtra(
            "NAVIGATION_ORIGIN",
            28
        )]

    fun pausePlayback() {
        val playerState = getPlayerState()
        val isPreviewPage = playerState.currentPage() == PreviewPage
        val controlsState = playerState.controlsState
        // Only pages other than the preview and trailer pages choose between the extended and
        // plain hidden states, by whether the player settings are enabled; those two pages always
        // get plain ControlsHidden.
        if (!isPreviewPage && playerState.currentPage() != TrailerPage) {
            val isEnabled = playerState.settings.isEnabled()
            val state = when (isEnabled) {
                true -> ControlsHiddenExtended
                false -> ControlsHidden
            }
            controlsState.setValue(state)
        } else {
            controlsState.setValue(ControlsHidden)
        }
        // A timeout of 0 keeps the controller from hiding itself, and resumePlayback restores 3000
        // ms.
        binding.playerView.setControllerShowTimeoutMs(0)
        binding.playerView.pause()
        controlsShown = false
    }

    fun resumePlayback() {
        val playerState = getPlayerState()
        val isPreviewPage = playerState.currentPage() == PreviewPage
        val controlsState = playerState.controlsState
        // The branches match pausePlayback, using the shown states.
        if (!isPreviewPage && playerState.currentPage() != TrailerPage) {
            val isEnabled = playerState.settings.isEnabled()
            val state = when (isEnabled) {
                true -> ControlsShownExtended
                false -> ControlsShown
            }
            controlsState.setValue(state)
        } else {
            controlsState.setValue(ControlsShown)
        }
        binding.playerView.setControllerShowTimeoutMs(3000)
        binding.playerView.play()
        controlsShown = true
    }

    /** The first attached lesson list, or null before one is attached. */
    fun findPlayerFragment(): PlaylistController? = playerFragment

    /** Loads a teacher's avatar into [imageView], as [loadImage] does. */
    fun loadCoverImage(imageView: ImageView, imageUrl: String) = loadImage(imageView, imageUrl)

    /** Colours tab [pageNumber] as accessible or not, as [updateTabColors] does. */
    fun updateTabColor(pageNumber: Int, accessible: Boolean) = updateTabColors(pageNumber, accessible)

    fun loadImage(imageView: ImageView, imageUrl: String) {
        // The URL is first resolved to its MEDIUM size. Coil then crossfades it in and crops it to
        // a circle, and the same drawable serves as placeholder and error image.
        imageUrl.let { resource ->
            val updatedUrl = imageUrlResolver.resolve(resource, ImageUrlResolver.Size.MEDIUM)
            imageView.load(updatedUrl) {
                crossfade(true)
                placeholder(2131231415)
                error(2131231415)
                transformations(CircleCropTransformation())
            }
        }
    }

    /** The content's community button: the community tab opens. */
    fun showCommunityTab() = openCommunityTab()

    /** The community tab opens, as a course opened on it asks. */
    fun selectCommunityTab() = openCommunityTab()

    /** Call form of [courseId] for the screen's observers (a JVM name apart from its getter). */
    @JvmName("courseIdForObservers")
    fun getCourseId(): Int = courseId

    fun openCommunityTab() {
        // Tab index 2 and page 2 must agree, so the tab strip and the view model's current page
        // point to the same page.
        binding.tabLayout.getTabAt(2)?.select()
        getViewModel().changeCurrentPage(2, 0, false)
    }

    override fun onLinkOpened(link: String?) {
        if (link != null) {
            hostViewModel.openLink(link)
        }
    }

    fun updateTabColors(pageNumber: Int, shouldChangeTabColor: Boolean) {
        // When false, only the default colour is applied. When true, the selected colour is used
        // for both the selection and the indicator, with a separate colour for the track.
        if (shouldChangeTabColor.not()) {
            applyDefaultTabColor(
                binding.tabLayout,
                pageNumber,
                ContextCompat.getColor(this, 2131099824)
            )
        } else {
            val tabLayout = binding.tabLayout
            val selectedColor = ContextCompat.getColor(this, 2131099819)
            val indicatorColor = ContextCompat.getColor(this, 2131099819)
            val trackColor = ContextCompat.getColor(this, 2131099681)
            applySelectedTabColors(
                tabLayout,
                pageNumber,
                selectedColor,
                trackColor,
                indicatorColor
            )
        }
    }

    override fun onAudioSettingSelected(actionId: String) {
        getViewModel().trackAudioSettingChanged(
            binding.playerView.enabledAudio,
            actionId
        )
    }

    override fun onPictureInPictureDialogDismissed() {
        getViewModel().pictureInPictureEvent.setValue(HidePictureInPictureDialog)
    }

    override fun onPlansRequestedFromPictureInPicture() {
        getViewModel().pictureInPictureEvent.setValue(OpenPlansFromPictureInPicture)
    }

    override fun onControllerVisible() = Unit

    override fun onVideoForwarded() {
        getViewModel().tracker.analytics.track(DefaultTrackingTarget, "video_forwarded")
    }

    fun showError(string: Int) {
        // The string resource id is passed both as the first argument and, resolved by getString,
        // as the message.
        snackbarHelper.show(
            string,
            binding.root,
            getString(string),
            actionIcon = 2131231170
        )
    }

    /** Shows the error [string] in the screen's snackbar, as [showError] does. */
    fun showSnackbar(string: Int) = showError(string)

    override fun onVideoRewound() {
        getViewModel().tracker.analytics.track(DefaultTrackingTarget, "video_rewinded")
    }

    override fun onControllerHidden() = Unit

    override fun onBackPressed() {
        // On any page but the first, back returns to page 0 in both the tabs and the view model
        // instead of leaving.
        if (binding.viewPager.currentItem != 0) {
            binding.tabLayout.getTabAt(0)?.select()
            getViewModel().changeCurrentPage(0, 0, false)
        } else {
            (application.getSystemService(ACTIVITY_SERVICE) as ActivityManager)
                .appTasks.forEach { it.moveToFront() }
            finishAndRemoveTask()
            overridePendingTransition(2130771997, 2130772005)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val pageViewModel = getViewModel()
        // Starts the load-time trace that onPlayerReady stops.
        pageViewModel.tracker.analytics.track(DefaultTrackingTarget, "course_purchased_page_will_load")
        pageViewModel.loadTimeTrace.start("SelvoLia-LoadTime")

        overridePendingTransition(
            2130772008,
            2130771998
        )
        // The layout is inflated with no parent and bound by hand. Each required child is looked
        // up by id and fails fast with its resource name.
        val view = layoutInflater.inflate(2131558686, null, false)

        // Looks up a required child of the inflated layout and fails with its resource name when missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val appBar = requireChild<AppBarLayout>(2131361914)
        // These lookups keep no reference; they only check that the views exist.
        requireChild<Barrier>(2131361938)
        requireChild<CollapsingToolbarLayout>(2131362117)
        val openCourseForPlusView = requireChild<OpenCourseForPlusView>(2131362814)
        val coverImage = requireChild<ImageView>(2131362853)
        requireChild<Guideline>(2131362967)
        requireChild<Guideline>(2131362969)
        val coordinatorLayout = requireChild<CoordinatorLayout>(2131362972)
        val thumbnailImage = requireChild<ImageView>(2131362973)
        val titleText = requireChild<TextView>(2131362974)
        val headerLayout = requireChild<ConstraintLayout>(2131362976)
        val firstTag = requireChild<TagView>(2131362977)
        val secondTag = requireChild<TagView>(2131362978)
        // The root ConstraintLayout is passed twice to the binding: as its root and as a second
        // slot in the argument list.
        val rootLayout = view as ConstraintLayout
        val playerView = requireChild<CustomPlayerView>(2131362980)
        val tabLayout = requireChild<TabLayout>(2131362984)
        val firstIcon = requireChild<ImageView>(2131362987)
        val secondIcon = requireChild<ImageView>(2131362988)
        val thirdIcon = requireChild<ImageView>(2131362989)
        val fourthIcon = requireChild<ImageView>(2131362990)
        val fifthIcon = requireChild<ImageView>(2131362991)
        val subtitleText = requireChild<TextView>(2131362993)
        val toolbar = requireChild<ToolbarCustom>(2131362996)
        val viewPager = requireChild<ViewPager2>(2131362999)
        val recyclerView = requireChild<RecyclerView>(2131363015)
        binding = ActivityPurchasedCourseBinding(
            rootLayout, appBar, openCourseForPlusView, coverImage,
            coordinatorLayout, thumbnailImage, titleText, headerLayout, firstTag,
            secondTag, rootLayout, playerView, tabLayout, firstIcon,
            secondIcon, thirdIcon, fourthIcon, fifthIcon, subtitleText,
            toolbar, viewPager, recyclerView
        )
        // The binding has to exist before anything below reads binding.
        setContentView(binding.root)

        pagerAdapter = SelvoLiaPagerAdapter(this)
        binding.viewPager.apply {
            // Two offscreen pages keep the neighbouring tabs' fragments alive while paging.
            offscreenPageLimit = 2
            adapter = pagerAdapter
            registerOnPageChangeCallback(CoursePageChangeCallback(this@SelvoLiaActivity))
        }

        binding.toolbar.apply {
            setDrawableLeftOnClickListener {
                onBackPressed()
            }

            setSecondDrawableRightOnClickListener(SecondaryActionListener(this@SelvoLiaActivity, 8))
        }

        // Observers are registered before the course-data subscription starts, so the screen
        // observes the view model's LiveData from the first emission.
        setupObservers()

        binding.toolbar.setOnApplyWindowInsetsListener(StatusBarInsetsListener())

        val courseViewModel = getViewModel()
        val currentCourseId = courseId
        val getCourseData = courseViewModel.getSelvoLiaData
        val userRepository = getCourseData.userRepository
        // Each source starts with Optional.empty(). combineLatest needs one item from every source
        // before it emits, so this gives an immediate first combined array that later arrivals
        // replace one slot at a time.
        val userSource = userRepository.getUser().map(OptionalUserMapper).toObservable().startWithItem(Optional.empty())
        val courseRepository = getCourseData.courseRepository
        // The identity combiner passes the raw Object[] of the six latest values on.
        // CourseDataMapper then filters those arrays, and CourseDataFlatMapper turns the ones that
        // pass into course data.
        val courseDataSource = Observable.combineLatestArray(
            arrayOf<ObservableSource<*>>(
                userSource,
                courseRepository.getCourse(currentCourseId).map(OptionalCourseMapper).toObservable()
                    .startWithItem(Optional.empty()),
                courseRepository.getUnits(currentCourseId, true).map(UnitsTransformer(getCourseData, 9))
                    .map(UnitsMapper).map(OptionalUnitsMapper).toObservable()
                    .startWithItem(Optional.empty()),
                courseRepository.getMostRecentViewedVideo(currentCourseId)
                    .onErrorReturnItem(MostRecentViewedVideo(currentCourseId, null))
                    .map(OptionalRecentVideoMapper).toObservable().startWithItem(Optional.empty()),
                courseRepository.getProgress(currentCourseId).map(OptionalProgressMapper).toObservable()
                    .startWithItem(Optional.empty()),
                prepareSingle(userRepository.preferences.load().map(PreferenceFlagMapper).onErrorReturnItem(false))
                    .map(OptionalFlagMapper).toObservable().startWithItem(Optional.empty())
            ),
            Functions.identity(),
            Flowable.bufferSize()
        )
        val courseDataMapped = courseDataSource.filter(CourseDataMapper(getCourseData))
        val courseDataLoaded = scheduleObservable(
            prepareObservable(courseDataMapped.map(CourseDataFlatMapper(getCourseData))),
            getCourseData.schedulers
        )
        // LoadingStartConsumer runs at subscription time, before any data arrives.
        val courseDataDisposable = courseDataLoaded.doOnSubscribe(LoadingStartConsumer(courseViewModel, 14))
            .subscribe(CourseDataConsumer(courseViewModel, 17), Functions.ON_ERROR_MISSING)
        // The subscription is held in the view model's disposables.
        courseViewModel.disposables.add(courseDataDisposable)

        setupPlayer(binding.playerView)
        // The two casts pick the two setListener overloads, one for control events and one for
        // player events.
        binding.playerView.setListener(this as PlayerControlsListener)
        binding.playerView.setListener(this as CustomPlayerView.PlayerEventListener)
        val listener = PlayerLayoutChangeListener(this)
        binding.playerView.addOnLayoutChangeListener(listener)
        // The screen opens locked to portrait; resetOrientation is the overridable way back.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun setupObservers() {
        // Each observer is tied to this activity's lifecycle, so it is removed when the activity
        // is destroyed.
        getViewModel().courseData.observe(
            this,
            CourseDataObserver(this, 2)
        )
        getViewModel().videoItems.observe(
            this,
            VideoItemsObserver(this, 0)
        )
        getViewModel().progressState.observe(
            this,
            ProgressStateObserver(this, 3)
        )
        getViewModel().selectedVideo.observe(
            this,
            SelectedVideoObserver(this, 0)
        )
        getViewModel().mediaItems.observe(
            this,
            MediaItemsObserver(this, 1)
        )
        getViewModel().downloadState.observe(
            this,
            DownloadStateObserver(this, 1)
        )
        getViewModel().loadingState.observe(
            this,
            LoadingStateObserver(this, 3)
        )
        getViewModel().errorState.observe(
            this,
            ErrorStateObserver(this, 3)
        )
        getViewModel().tabState.observe(
            this,
            TabStateObserver(this, 4)
        )
        // Navigation events go through NavigationEventHandler.
        val navigationHandler = NavigationEventHandler(this, 11)
        getViewModel().navigationEvent.observe(this, navigationHandler)
    }

    override fun onDestroy() {
        // The adapter is detached before its reference is dropped, then the stopwatch receiver is
        // unregistered if it was ever registered.
        binding.viewPager.adapter = null
        pagerAdapter = null
        if (this::stopwatchReceiver.isInitialized) {
            unregisterReceiver(stopwatchReceiver)
        }
        super.onDestroy()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureModeParam: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureModeParam)
        isInPictureInPicture = isInPictureInPictureModeParam
        binding.playerView.setInPiPMode(isInPictureInPictureModeParam)
        // Leaving picture-in-picture restores the controls and toolbar and shows the coordinator
        // again, with playback paused. Entering it resumes playback only when controls were
        // showing.
        if (isInPictureInPictureModeParam.not()) {
            binding.playerView.restoreControls()

            binding.playerView.showController()
            binding.toolbar.visible()
            binding.recyclerView.gone()
            binding.thumbnailImage.gone()
            binding.coverImage.gone()
            binding.coordinatorLayout.visible()

            binding.playerView.pause()
        } else if (controlsShown) {
            resumePlayback()
        }
        lifecycle.let {
            // A state of CREATED here means the activity is already stopped. In that case the
            // player is released and the task removed instead of returning to the full screen.
            if (it.currentState == Lifecycle.State.CREATED) {
                binding.playerView.release()
                finishAndRemoveTask()
            }
        }
    }

    override fun onAudioLanguageChanged(actionId: String) {
        val viewModel = getViewModel()
        val enabledAudio = binding.playerView.enabledAudio
        var isOriginalAudio = true
        // The audio counts as original when the enabled track says so, or when its language equals
        // the course language. For example, with course language "en" and a non-original track in
        // "es", isOriginalAudio is false and the event reports "es".
        if (enabledAudio == null || !enabledAudio.isOriginal) {
            if (viewModel.course?.language != enabledAudio?.language) {
                isOriginalAudio = false
            }
        }
        val language = if (isOriginalAudio) {
            viewModel.course?.language
        } else {
            enabledAudio?.language
        }
        val currentCourseId = viewModel.course?.id.orZero()
        val videoId = viewModel.videoId
        val courseMainCategory = viewModel.course?.mainCategory.orZero()
        val courseLanguage = viewModel.course?.language
        // Null course or track languages are sent as empty strings.
        val event = audioLanguageChangedEvent(
            currentCourseId,
            videoId,
            courseMainCategory,
            courseLanguage ?: "",
            language ?: "",
            isOriginalAudio,
            viewModel.course?.supportsDubbing.nullSafe(),
            VideoOrigin.PURCHASED_COURSE,
            actionId = actionId
        )
        // The event is spread into the tracking parameters by SelvoLiaTracker.
        viewModel.tracker.analytics.track(
            DefaultTrackingTarget,
            "video_audio_language_changed",
            *SelvoLiaTracker.audioLanguageParams(event)
        )
    }

    override fun onVideoEndReached() {
        getViewModel().videoEndedScreenEvent.setValue(ShowVideoEndedScreen)
    }

    override fun getPageType(): PageType = PurchasedCoursePage

    override fun onTrackFinished(item: Track) {
        val viewModel = getViewModel()
        val currentCourseId = courseId
        val origin = launchedFrom
        // As in onTrackChanged, URL handling runs only for the MY_COURSES origin.
        if (origin == LaunchOrigin.MY_COURSES) {
            val trackUrlProcessor = viewModel.trackUrlProcessor
            val url = item.url
            val disposable = scheduleSingle(prepareSingle(Single.just(normalizeUrl(url))), trackUrlProcessor.schedulers)
                .subscribe(TrackFinishConsumer(viewModel, currentCourseId, item), Functions.ON_ERROR_MISSING)
            viewModel.disposables.add(disposable)
        }
        // ToggleBookmark is sent for every finished track, whatever the origin.
        getViewModel().courseEvents.setValue(ToggleBookmark)
    }

    override fun onProgressViewMeasured(other: Int, currentProgressViewStart: Int, currentProgressViewWidth: Int) {
        // The width goes to the playlist at once; the scroll runnable waits 250 ms before using
        // the start position.
        playerFragment?.updateProgressWidth(currentProgressViewWidth)
        binding.root.postDelayed(ProgressViewRunnable(this, other, currentProgressViewStart), 250L)
    }

    override fun getPageSubtype(): PageSubtype = PurchasedCourseSubtype

    override fun enterPictureInPicture() {
        // The receiver is created and registered once per activity. RECEIVER_NOT_EXPORTED keeps
        // other apps from sending it stopwatch_control broadcasts.
        if (!this::stopwatchReceiver.isInitialized) {
            stopwatchReceiver = StopwatchReceiver(this)
            registerReceiver(stopwatchReceiver, IntentFilter("stopwatch_control"), RECEIVER_NOT_EXPORTED)
        }

        // The chrome around the player is hidden before the player switches to its
        // picture-in-picture layout.
        binding.toolbar.gone()
        binding.recyclerView.gone()
        binding.thumbnailImage.gone()
        binding.coverImage.gone()
        binding.coordinatorLayout.gone()

        binding.playerView.play()
        binding.playerView.enterPipLayout()

        hostViewModel.onPictureInPictureEntered()

        // Passing false refreshes the source rect hint and auto-enter before the shared builder is
        // built for the mode request.
        updatePictureInPictureParams(false)
        enterPictureInPictureMode(pipParamsBuilder.build())
    }

    override fun resetOrientation() {
        if (allowSuperResetOrientation) {
            super.resetOrientation()
        }
    }

    override fun onVideoProgressUpdated(
        newPositionMs: Int,
        currentVideoDurationMs: Int,
        fromAutoplay: Boolean,
        durationLeftMs: Int,
        percentProgress: Double,
        endedVideo: Boolean
    ) {
        // Progress goes to the view model on every update. The quality index is then fed the
        // current duration.
        getViewModel().updateVideoProgress(
            newPositionMs,
            currentVideoDurationMs,
            endedVideo,
            fromAutoplay,
            percentProgress,
            durationLeftMs
        )
        getViewModel().updateVideoQualityIndex(currentVideoDurationMs)
        val viewModel = getViewModel()
        val origin = launchedFrom
        val enabledAudio = binding.playerView.enabledAudio
        if (origin == LaunchOrigin.MY_COURSES) {
            // Same original-audio rule as onAudioLanguageChanged: a non-original or missing track
            // counts as original only if its language matches the course's. When neither branch
            // sets it, language stays null.
            val isOriginalAudio = if (enabledAudio == null || !enabledAudio.isOriginal) {
                viewModel.course?.language == enabledAudio?.language
            } else {
                true
            }
            var language: String? = null
            if (isOriginalAudio) {
                language = viewModel.course?.language
            } else if (enabledAudio != null) {
                language = enabledAudio.language
            }
            val courseAccess = viewModel.courseAccessUseCase.execute(false)
            // BiConsumerSingleObserver is itself a Disposable, so the observer is added to the
            // view model's disposables after subscribing. VideoProgressSaver receives the
            // course-access result.
            val observer = BiConsumerSingleObserver(
                VideoProgressSaver(
                    viewModel,
                    newPositionMs,
                    currentVideoDurationMs,
                    language,
                    isOriginalAudio,
                    percentProgress
                )
            )
            courseAccess.subscribe(observer)
            viewModel.disposables.add(observer)
        }
    }

    override fun onVideoEnded() {
        val viewModel = getViewModel()
        // Clearing the flag lets the next onVideoEnding select its lesson again.
        viewModel.showingCompleteOverlay = false
        // A videoId of 0 skips the save. The ended screen is still shown below.
        if (viewModel.videoId != 0) {
            val currentCourseId = viewModel.course?.id.orZero()
            val position = viewModel.progressPosition
            val duration = viewModel.progressDuration
            val progressVideoId = viewModel.progressVideoId
            val isBasic = viewModel.course?.isBasic.nullSafe()
            // The saved values come from the view model's progress fields.
            val params = SaveProgressUseCase.Params(currentCourseId, progressVideoId, position, duration, isBasic)
            val disposable = viewModel.saveProgressUseCase.getProgress(params)
                .subscribe(ProgressSavedConsumer(viewModel, 16), Functions.ON_ERROR_MISSING)
            viewModel.disposables.add(disposable)
        }

        viewModel.videoEndedScreenEvent.setValue(ShowVideoEndedScreen)
    }

    override fun onCompleteOverlayShown() {
        getViewModel().showingCompleteOverlay = true
    }

    /** A lesson of the content list is to play: the queue is loaded from it, and it plays at once when [autoPlay]. */
    override fun onLessonActionRequested(lessonId: Int, courseId: Int, isBasic: Boolean, unitId: Int, progress: Double, autoPlay: Boolean) {
        getViewModel().fetchPurchasedLessons(courseId, lessonId, downloadQuality = progress, forcedLessonId = null)
        if (autoPlay) binding.playerView.play()
    }

    /** A unit of the content list was chosen: the list moves to its row. */
    override fun onUnitSelected(position: Int, itemId: Int) {
        // Zero is given as the start position.
        binding.root.post(ProgressViewRunnable(this, position, 0))
    }

    /** The content list was refreshed: the queue is loaded again from the current lesson. */
    override fun onCourseRefreshed() {
        // Differs from loadPlaybackData by passing retry = true.
        getViewModel().fetchPurchasedLessons(courseId, getViewModel().videoId, retry = true, downloadQuality = null, forcedLessonId = null)
    }

    /** A list over the content closed: the header shows again. */
    override fun onListDismissed() {
        binding.appBar.setExpanded(true)
    }

    /**
     * A retry reloads exactly as a refresh does.
     */
    override fun onRetryRequested() = onCourseRefreshed()

    /** A topic of the course's community was chosen: it opens with its posts. */
    override fun onTopicOpened(topicId: String?) {
        startActivity(
            android.content.Intent(this, org.dalririx.community.presentation.view.TopicDetailActivity::class.java)
                .putExtra(
                    "TOPIC_DETAIL_PARAMS",
                    app.course.models.TopicDetailParams(
                        courseId = courseId,
                        categoryId = mainCategory,
                        isBasic = false,
                        isExercise = false,
                        topicId = topicId?.toIntOrNull() ?: 0,
                    ),
                )
        )
    }

    companion object {
        const val DEFAULT_PAGE = 0

        /**
         * Static so the callbacks above and other callers can scroll the playlist through an
         * activity reference. It does nothing while no playlist fragment is attached.
         */
        @JvmStatic
        fun setVideoPosition(activity: SelvoLiaActivity, videoPosition: Int) {
            activity.playerFragment?.scrollToVideo(videoPosition, false)
        }
    }
}
