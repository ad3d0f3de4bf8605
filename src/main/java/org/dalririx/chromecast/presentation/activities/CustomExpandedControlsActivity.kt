/*
 * Builds a full-screen Cast remote-control screen. onCreate inflates the layout, looks up each
 * child view and wraps them in a binding. It then hands the Cast button to the player contract and
 * binds the transport buttons, the stream time texts and the seek bar to a UIMediaController.
 * While the activity is resumed, two subscriptions to the player contract drive the screen: one
 * follows the connection state and closes the screen on disconnect, and the other follows playback
 * events to update the loader, texts and artwork through bindMediaInfo. Two ConstraintSets cloned
 * from the root let a metadata update animate a guideline.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package org.dalririx.chromecast.presentation.activities

import app.comments.ui.ViewActionListener
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.mediarouter.app.MediaRouteButton
import animation.AnimationEndAction
import app.chromecast2.CastArtworkCallback
import app.error.mapping.CastPlayerContract
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.common.internal.Preconditions
import databinding.ActivityCustomExpandedControlsBinding
import app.text.util.DispatchAction
import events.BufferingEvent
import events.ConnectedState
import events.MetadataEvent
import events.MetadataUpdatedEvent
import events.NotConnectedState
import events.PauseEvent
import events.PlayEvent
import events.SessionEndedEvent
import events.SessionStartedState
import events.VideoFinishedEvent
import events.VideoProgressEvent
import app.url.ImageUrlResolver
import java.lang.ref.WeakReference
import app.ui.listeners.ClickDispatcher
import app.logging2.Logger2
import org.dalririx.progress.ProgressView
import listeners.applyConstraintTransition
import listeners.setGone
import listeners.setTextOrHide
import listeners.setVisible
import listeners.startAnimationWithDefaults
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import coil.transform.Transformation
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import org.koin.android.ext.android.getKoinScope
import androidx.viewbinding.ViewBindings

/**
 * The binding and mediaController are set in onCreate and cleared in onDestroy, and later code
 * reaches them through safe calls, so a callback that arrives after onDestroy changes no views.
 */
class CustomExpandedControlsActivity : AppCompatActivity() {
    /**
     * Stays null until onCreate builds it and becomes null again in onDestroy.
     */
    var binding: ActivityCustomExpandedControlsBinding? = null
    private var mediaController: com.google.android.gms.cast.framework.media.uicontroller.UIMediaController? = null
    /**
     * Replaced in each onResume and disposed in onPause, so the connection stream is observed only
     * while the screen is in the foreground.
     */
    private var connectionSubscription: Disposable? = null
    /**
     * Holds the queue and playback event subscription and has the same lifecycle as
     * connectionSubscription.
     */
    private var playerStateSubscription: Disposable? = null

    /**
     * Resolved from the activity's Koin scope on first access, which happens in onCreate when the
     * Cast button is set up; SYNCHRONIZED ensures that concurrent first reads get one instance.
     */
    private val playerViewModel: CastPlayerContract by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(CastPlayerContract::class, null, null)
    }
    /** The Cast device this screen controls. */
    @JvmName("getPlayerViewModelOf")
    fun getPlayerViewModel(): CastPlayerContract = playerViewModel

    /**
     * Fetched from the Koin scope on first use only, which happens when the first state or event
     * is logged.
     */
    private val logger: Logger2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(Logger2::class, null, null)
    }

    /**
     * Snapshot of the root container's constraints as inflated, taken at the end of onCreate.
     */
    val baseConstraints = ConstraintSet()
    /**
     * The same snapshot with guidelineLeft moved to 0.85. It is the target layout that the
     * MetadataUpdatedEvent transition animates to.
     */
    private val guidelineConstraints = ConstraintSet()

    /**
     * Kept as a Lazy and read through value only inside bindMediaInfo, when a media item has an
     * image URL, so the resolver is not looked up otherwise.
     */
    private val imageUrlResolverLazy: Lazy<ImageUrlResolver> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(ImageUrlResolver::class, null, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Inflated with no parent and without attaching, so the view is detached until
        // setContentView adds it below.
        val view = layoutInflater.inflate(2131558477, null, false)

        // Every child view is required; the first missing one aborts with its resource name.
        fun <T : View> findRequiredView(id: Int): T {
            // Searches the descendants of the inflated view for the id.
            val child: View? = ViewBindings.findChildViewById(view, id)
            @Suppress("UNCHECKED_CAST")
            return child as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        // Lookups run in order, so a layout that drops any of these ids fails here with a
        // NullPointerException that names the first missing resource.
        val seekBar = findRequiredView<AppCompatSeekBar>(2131362032)
        val textViewCurrentTime = findRequiredView<TextView>(2131362033)
        val textViewTotalDuration = findRequiredView<TextView>(2131362034)
        // The inflated view is itself the root ConstraintLayout, and it is passed to the binding
        // constructor twice.
        val root = view as ConstraintLayout
        val castButton = findRequiredView<MediaRouteButton>(2131362082)
        val buttonClose = findRequiredView<ImageView>(2131362083)
        val boxMessageCastMiniController = findRequiredView<TextView>(2131362084)
        val buttonRewind = findRequiredView<ImageView>(2131362085)
        // Both guidelines are looked up only to require that they exist. guidelineLeft is the one
        // that guidelineConstraints later moves.
        findRequiredView<Guideline>(R.id.guidelineLeft)
        findRequiredView<Guideline>(2131362087)
        val imageViewCastMiniControllerImage = findRequiredView<ImageView>(2131362088)
        val backgroundView = findRequiredView<View>(2131362089)
        val buttonSkipNext = findRequiredView<ImageView>(2131362090)
        val imageButtonMute = findRequiredView<ImageView>(2131362091)
        val imageButtonCastMiniControllerPlay = findRequiredView<ImageView>(2131362092)
        val animationView = findRequiredView<LottieAnimationView>(2131362093)
        val imageViewPlaybackArt = findRequiredView<ImageView>(2131362094)
        findRequiredView<ImageView>(2131362095)
        val textViewSubtitleMiniController = findRequiredView<TextView>(2131362096)
        val textViewTitleMiniController = findRequiredView<TextView>(2131362097)
        val textViewEmptyImage = findRequiredView<ConstraintLayout>(2131362098)
        val buttonForward = findRequiredView<ImageView>(2131362099)
        val castMiniControllerTitle = findRequiredView<TextView>(2131362100)
        val castMiniControllerImageLoader = findRequiredView<ProgressView>(2131363546)

        binding = ActivityCustomExpandedControlsBinding(
            root,
            seekBar,
            textViewCurrentTime,
            textViewTotalDuration,
            root,
            castButton,
            buttonClose,
            boxMessageCastMiniController,
            buttonRewind,
            imageViewCastMiniControllerImage,
            backgroundView,
            buttonSkipNext,
            imageButtonMute,
            imageButtonCastMiniControllerPlay,
            animationView,
            imageViewPlaybackArt,
            textViewSubtitleMiniController,
            textViewTitleMiniController,
            textViewEmptyImage,
            buttonForward,
            castMiniControllerTitle,
            castMiniControllerImageLoader
        )
        // Runs after the binding is complete, so every binding field is non-null from here until
        // onDestroy.
        setContentView(root)

        playerViewModel.setupCastButton(binding?.castButton)

        // A controller is created only when the reference yields the activity; otherwise each
        // mediaController call below is skipped.
        val activity = WeakReference<Activity>(this).get()
        if (activity != null) {
            mediaController = com.google.android.gms.cast.framework.media.uicontroller.UIMediaController(activity)
        }
        binding?.buttonClose?.let { closeButton ->
            mediaController?.bindViewToClosedCaption(closeButton)
        }
        // Forward and rewind each jump 10000 ms, so one press moves the stream by 10 seconds.
        binding?.buttonForward?.let { forwardButton ->
            mediaController?.bindViewToForward(forwardButton, 10000L)
        }
        binding?.buttonRewind?.let { rewindButton ->
            mediaController?.bindViewToRewind(rewindButton, 10000L)
        }
        // The icon is set before binding, and View.INVISIBLE tells the controller to hide the
        // button while keeping its space when no next item can be skipped to.
        val skipNextDrawable = ContextCompat.getDrawable(this, 2131231586)
        binding?.buttonSkipNext?.setImageDrawable(skipNextDrawable)
        binding?.buttonSkipNext?.let { buttonSkipNext ->
            mediaController?.bindViewToSkipNext(buttonSkipNext, View.INVISIBLE)
        }
        val muteDrawable = ContextCompat.getDrawable(this, 2131231154)
        val unmuteDrawable = ContextCompat.getDrawable(this, 2131231153)
        // Binds only when the view and both drawables resolved. The stop drawable is a plain
        // ColorDrawable, null means no loading indicator view, and false keeps the button shown
        // while loading.
        if (binding?.imageButtonMute != null && muteDrawable != null && unmuteDrawable != null)
            mediaController?.bindImageViewToPlayPauseToggle(
                binding!!.imageButtonMute,
                muteDrawable,
                unmuteDrawable,
                ColorDrawable(ContextCompat.getColor(this, 2131100379)),
                null,
                false
            )
        mediaController?.apply {
            // Stream position, duration and seek bar are bound to the media controller on the main thread.
            binding?.textViewCurrentTime?.let { currentTimeView ->
                // The position text refreshes every 1000 ms.
                bindTextViewToStreamPosition(currentTimeView, true, 1000L)
            }
            // Shows the total length of the current stream as reported by the controller.
            binding?.textViewTotalDuration?.let { durationView ->
                bindTextViewToStreamDuration(durationView)
            }
            binding?.seekBar?.let { unwrappedSeekBar ->
                // The seek bar refreshes every SEEKBAR_DURATION_INTERVAL (1000 ms).
                bindSeekBar(unwrappedSeekBar, SEEKBAR_DURATION_INTERVAL)
            }
        }
        // The play button and the empty-image container each get a listener built from this
        // activity and the same integer 4.
        binding?.imageButtonCastMiniControllerPlay?.setOnClickListener(
            ClickDispatcher(
                this,
                4
            )
        )
        binding?.textViewEmptyImage?.setOnClickListener(
            ViewActionListener(
                this,
                4
            )
        )
        // Cloned after setContentView, so the snapshot reflects the inflated layout before any
        // transition.
        baseConstraints.clone(binding?.castMiniControllerContainer)
        guidelineConstraints.apply {
            clone(binding?.castMiniControllerContainer)
            setGuidelinePercent(R.id.guidelineLeft, .85f)
        }
    }

    /**
     * Both references are cleared before super so that stream callbacks still in flight find null
     * and skip their view updates.
     */
    override fun onDestroy() {
        mediaController = null
        binding = null
        super.onDestroy()
    }

    /**
     * Disposing here stops both streams before the screen leaves the foreground, and onResume
     * subscribes afresh.
     */
    override fun onPause() {
        super.onPause()
        connectionSubscription?.let { it.dispose() }
        playerStateSubscription?.let { it.dispose() }
    }

    override fun onResume() {
        super.onResume()
        // Only NotConnectedState has an effect, closing the screen. ConnectedState and
        // SessionStartedState are just logged, and any other value matches no branch.
        connectionSubscription = playerViewModel.playerStateFlow.subscribe(Consumer {
            when {
                (it == NotConnectedState) -> {
                    logger.logMessage(message = "=> NOT_CONNECTED")
                    finish()
                }
                (it == ConnectedState) -> {
                    logger.logMessage(message = "=> CONNECTED")
                }
                (it == SessionStartedState) -> {
                    logger.logMessage(message = "=> SessionStarted")
                }
            }
        }, Functions.ON_ERROR_MISSING)
        // Branches are tried in order and the first match wins. Class events are matched with is
        // and singleton events with ==.
        playerStateSubscription = playerViewModel.queueStatusFlow.subscribe(Consumer {
            when {
                (it is VideoFinishedEvent) -> {
                    logger.logMessage(message = "=> VideoFinished")
                }
                (it is VideoProgressEvent) -> {
                    logger.logMessage(message = "=> VideoProgress")
                }
                (it == SessionEndedEvent) -> {
                    // The loader is shown only on buffering. Session end, pause and play all hide
                    // it.
                    logger.logMessage(message = "=> Idle")
                    binding?.castMiniControllerImageLoader?.setGone()
                }
                (it == BufferingEvent) -> {
                    logger.logMessage(message = "=> Buffering")
                    binding?.castMiniControllerImageLoader?.setVisible()
                    // Buffering and play rebind from the contract's current media, while a
                    // Metadata event rebinds from the item carried by the event itself.
                    bindMediaInfo(playerViewModel.currentMedia)
                }
                (it == PauseEvent) -> {
                    logger.logMessage(message = "=> Paused")
                    binding?.castMiniControllerImageLoader?.setGone()
                }
                (it == PlayEvent) -> {
                    logger.logMessage(message = "=> Playing")
                    binding?.castMiniControllerImageLoader?.setGone()
                    bindMediaInfo(playerViewModel.currentMedia)
                }
                (it is MetadataEvent) -> {
                    logger.logMessage(message = "=> Metadata")
                    bindMediaInfo(it.mediaQueueItem)
                    // The animation runs on the empty-image container and ends with an
                    // AnimationEndAction built from this activity and 9.
                    binding?.textViewEmptyImage?.startAnimationWithDefaults(
                        endAction = AnimationEndAction(this, 9)
                    )
                }
                (it is MetadataUpdatedEvent) -> {
                    // A null title skips the whole update, including the artwork load and the
                    // layout transition.
                    it.title?.let { title ->
                        binding?.textViewTitleMiniController?.text = title
                        binding?.textViewSubtitleMiniController?.text = getString(2131886273)
                        binding?.imageViewPlaybackArt?.let { imageView ->
                            val imageLoader = Coil.imageLoader(imageView.context)
                            val request = ImageRequest.Builder(imageView.context)
                            request.data(it.imageUrl)
                            request.target(imageView)
                            request.crossfade(true)
                            imageLoader.enqueue(request.build())
                        }
                        // Makes the container tappable again, then animates the root from its
                        // current constraints to guidelineConstraints.
                        binding?.textViewEmptyImage?.isEnabled = true
                        binding?.textViewEmptyImage?.isClickable = true
                        (binding?.castMiniControllerContainer).applyConstraintTransition(
                            guidelineConstraints,
                            DispatchAction(this, 15)
                        )
                    }
                }
            }
        }, Functions.ON_ERROR_MISSING)
    }

    /**
     * Fills the device message, title and thumbnail from a queue item; a null item leaves the
     * title empty and loads no thumbnail.
     */
    private fun bindMediaInfo(mediaItem: com.google.android.gms.cast.MediaQueueItem?) {
        // With no session the friendly name is null, and string formatting writes it as the text
        // null.
        val deviceMessage =
            getString(2131886272, playerViewModel.castSession?.castDevice?.friendlyName)
        binding?.boxMessageCastMiniController?.setTextOrHide(deviceMessage)

        // Reads the Cast standard title key, and a missing title becomes an empty string.
        val title = mediaItem?.media?.metadata?.getString("com.google.android.gms.cast.metadata.TITLE")
        binding?.castMiniControllerTitle?.text = title ?: ""

        // Only the first image is used; without one, the rounded thumbnail request is not made.
        val imageUrl: String? = mediaItem?.media?.metadata?.images?.firstOrNull()?.url?.toString()
        imageUrl?.let { pictureUrl ->
            binding?.imageViewCastMiniControllerImage?.apply {
                val resolvedUrl =
                    imageUrlResolverLazy.value.resolve(pictureUrl, ImageUrlResolver.ImageSize.MEDIUM)
                val imageLoader = Coil.imageLoader(context)
                val request = ImageRequest.Builder(context)
                request.data(resolvedUrl)
                request.target(this)
                request.placeholder(2131231413)
                request.error(2131231413)
                // The corner radius is 4 dp in pixels from the system display density; at a
                // density of 2.0 the radius is 8 px.
                request.transformations(
                    listOf<Transformation>(
                        RoundedCornersTransformation(4.0f * Resources.getSystem().displayMetrics.density)
                    )
                )
                imageLoader.enqueue(request.build())
            }
        }
        // Builds a second request for the same first-image URL with hardware bitmaps off. The
        // later target call replaces the earlier one, so the result goes to CastArtworkCallback.
        val artworkUrl: String? = mediaItem?.media?.metadata?.images?.firstOrNull()?.url?.toString()
        binding?.imageViewCastMiniControllerImage?.let { imageView ->
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
            request.data(artworkUrl)
            request.target(imageView)
            request.allowHardware(false)
            request.target(CastArtworkCallback(this))
            imageLoader.enqueue(request.build())
        }
    }

    companion object {
        /**
         * The refresh period in milliseconds handed to bindSeekBar in onCreate.
         */
        private const val SEEKBAR_DURATION_INTERVAL = 1_000L
    }
}
