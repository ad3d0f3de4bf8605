/*
 * Shows one downloaded lesson next to a video player. onCreate binds the views and observes the
 * view model's state, then loads the download whose id comes from the intent. Track selections
 * from the player go back to the same view model as progress updates. setupPlayerView and
 * releasePlayer switch between two layout scenes, hiding or showing the title, description and
 * toolbar. Every subscription is added to the view model's disposables, and binding must be set in
 * onCreate before any player callback reads it.
 */
package org.dalririx.downloads.presentation.views

import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.callbacks2.MultiCallback
import common.invokeIf
import databinding.DetailDownloadLessonBinding
import app.content3.CoursesDestination
import app.content3.Destination
import app.content3.DownloadDestination
import app.content3.ListDestination
import app.dispatch2.ScreenEventCallback
import app.peldero.DetailPeldeRoScrollListener
import app.lessons.LessonPlaybackViewModel
import app.lessons.SyncLessonProgressAction
import app.media.MediaItem
import courses.actions.CourseActionListener
import app.profile2.StateObserver
import org.dalririx.player.main.presentation.views.CustomPlayerView
import org.dalririx.player.main.presentation.views.PlayerActivity
import org.dalririx.toolbar.ToolbarCustom
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.courses6.VideoProgressUseCase
import reactive.RxUtils
import listeners.animateLayoutTransition
import listeners.setGone
import listeners.setVisible

/**
 * Of the player callbacks, only track selection does any work; the other overrides are no-ops.
 */
class DetailPeldeRoActivity :
    PlayerActivity(),
    CustomPlayerView.PlayerEventListener {

    companion object {

        /**
         * Zero serves as the fallback for missing intent extras, as the track index that skips the
         * progress sync, and as the scroll target.
         */
        const val DEFAULT_VALUE = 0
    }

    override val pageType: ListDestination
        get() = CoursesDestination.COURSES
    override val pageSubtype: Destination
        get() = DownloadDestination.DOWNLOAD
    private val viewModel: LessonPlaybackViewModel by viewModel()
    private val navigator: CourseActionListener by inject { parametersOf(this) }

    /**
     * This is lateinit, so reading it before onCreate assigns it throws.
     */
    lateinit var binding: DetailDownloadLessonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transition is set before the content view, so it applies to this activity's entry.
        overridePendingTransition(2130772008, 2130771998)
        val view = layoutInflater.inflate(2131558496, null, false)
        // Binds the inflated layout, failing with the id of the first missing view
        binding = run {
            var id = 2131362243
            val description = ViewBindings.findChildViewById<TextView>(view, id)
            if (description != null) {
                // The root is passed twice because the binding exposes it both as its root and as
                // layoutParent.
                val layoutParent = view as ConstraintLayout
                id = 2131362856
                val playerView = ViewBindings.findChildViewById<CustomPlayerView>(view, id)
                if (playerView != null) {
                    id = 2131363219
                    val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, id)
                    if (scrollView != null) {
                        id = 2131363220
                        val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                        if (contentLayout != null) {
                            id = 2131363472
                            val title = ViewBindings.findChildViewById<TextView>(view, id)
                            if (title != null) {
                                id = 2131363479
                                val toolbar = ViewBindings.findChildViewById<ToolbarCustom>(view, id)
                                if (toolbar != null) {
                                    return@run DetailDownloadLessonBinding(
                                        layoutParent,
                                        description,
                                        layoutParent,
                                        playerView,
                                        scrollView,
                                        contentLayout,
                                        title,
                                        toolbar
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // id still holds the last id looked up, so the message names the first view that was
            // not found.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        setContentView(binding.layoutParent)
        // Observation follows this activity's lifecycle, so updates stop once it is destroyed.
        viewModel.state.observe(this, StateObserver(this, 4))

        val lessonViewModel = viewModel
        // If the extra is missing, download id 0 is requested.
        val lessonDownloadId = intent.getIntExtra("LESSON_DOWNLOAD_ID", DEFAULT_VALUE)
        val getLessonDownloadUseCase = lessonViewModel.getLessonDownloadUseCase
        // The repository query runs on the use case's scheduler, and its result is delivered on
        // the main thread.
        val lessonDownloadDisposable = RxUtils.observeOnMainThread(
            RxUtils.subscribeOnScheduler(
                getLessonDownloadUseCase.repository.getLessonDownload(lessonDownloadId),
                getLessonDownloadUseCase.scheduler
            )
        ).subscribe(ScreenEventCallback(lessonViewModel, 23))
        // The view model holds the disposable, so the activity never disposes it itself.
        lessonViewModel.disposables.add(lessonDownloadDisposable)

        binding.toolbar.drawableLeftOnClickListener = { navigator.goBack() }
        binding.toolbar.setupTitle(intent.getStringExtra("COURSE_TITLE"))

        // The player's measured height becomes the content's top padding, so the text starts below
        // the player. For example, a player 600 px tall gives 600 px of padding.
        binding.playerView.doOnLayout {
            binding.contentLayout.setPadding(
                0,
                it.height,
                0,
                0
            )
        }
        // The safe call skips the scroll listener when no tree observer is returned.
        binding.scrollView.viewTreeObserver?.addOnScrollChangedListener(DetailPeldeRoScrollListener(this))
    }

    override fun onTrackSelected(
        rendererIndex: Int,
        groupIndex: Int,
        isVideo: Boolean,
        isAudio: Boolean,
        trackIndex: Int
    ) {
        // The sync action is passed to invokeIf along with the check trackIndex != 0. For example,
        // with track 3 the check is true, and with track 0 it is false.
        val lessonViewModel = viewModel
        invokeIf(
            SyncLessonProgressAction(lessonViewModel, rendererIndex, groupIndex, trackIndex),
            trackIndex != DEFAULT_VALUE
        )
        val progressViewModel = viewModel
        // A missing course id falls back to 0 and is still sent in the params.
        val courseId = intent.getIntExtra("COURSE_ID", DEFAULT_VALUE)
        val params = VideoProgressUseCase.Params(courseId, trackIndex, rendererIndex, groupIndex)
        // The result goes to the view model through MultiCallback, and the subscription is held
        // with the view model's other disposables.
        val progressDisposable = progressViewModel.videoProgressUseCase.execute(params)
            .subscribe(MultiCallback(progressViewModel, 17))
        progressViewModel.disposables.add(progressDisposable)
    }

    override fun onProgressUpdated(position: Int, duration: Int, preloadTimeMs: Int) = Unit

    override fun onVideoChanged(item: MediaItem) = Unit

    override fun onVideoStarted(currentTrack: MediaItem) = Unit

    override fun onFullscreenChanged(fullscreenOption: Boolean) = Unit

    override fun onItemSelected(item: MediaItem) = Unit

    override fun setupPlayerView() {
        // Switches to the other scene with the title, description and toolbar gone. When the
        // animation ends, it scrolls back to the top.
        binding.layoutParent.animateLayoutTransition(
            layoutSceneId = 2131558497,
            startDelay = 0L,
            endAnimState = {
                binding.scrollView.scrollTo(DEFAULT_VALUE, DEFAULT_VALUE)
            }
        ) {
            binding.title.setGone()
            binding.description.setGone()
            binding.toolbar.setGone()
        }
    }

    override fun releasePlayer() {
        // Returns to the scene that onCreate inflated and makes the three views visible again as
        // the animation starts.
        binding.layoutParent.animateLayoutTransition(
            layoutSceneId = 2131558496,
            startDelay = 0L,
            endAnimState = {},
            startAnimState = {
                binding.title.setVisible()
                binding.description.setVisible()
                binding.toolbar.setVisible()
            }
        )
    }

    override fun onBackPressed() {
        // The navigator handles going back, and then the exit transition is applied.
        navigator.goBack()
        overridePendingTransition(2130771997, 2130772005)
    }
}
