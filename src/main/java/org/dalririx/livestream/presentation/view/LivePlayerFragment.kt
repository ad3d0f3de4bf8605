/*
 * Plays a live stream next to its chat. newInstance packs the stream's ids, chat channel names and
 * any playback data into the arguments. onViewCreated binds the views, maps the player's states
 * into the view model and fills the chat list from chatFlow. Playback data comes either straight
 * from the arguments or from loading the stream by id, and a coroutine loads each value of
 * playbackFlow into the player view. The lifecycle methods then drive the player: it plays on
 * resume, pauses on stop, and is released with its listener removed on destroy.
 */
package org.dalririx.livestream.presentation.view

import android.content.Context
import android.content.res.Configuration
import android.hardware.SensorManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.asFlow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chatadapter.ChatAdapter
import chatclient.connect
import chatmodel.ChatAuthorType
import chatmodel.ChatMessage
import coil.load
import coil.transform.CircleCropTransformation
import com.google.android.exoplayer2.Player
import debug.runIfDebug
import app.decoration2.SpacingDecoration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import livebinding.LivePlayerFragmentBinding
import livechat.ChatState
import livechat.PlaybackData
import livemodel.LivePlayerState
import livemodel.LiveStream
import livenavigation.LivePlayerArgs
import liveplayer.PlayerListener
import liveviewmodel.LivePlayerViewModel
import motion.SimpleTransitionListener
import org.dalririx.R
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.base.presentation.fragment.BaseFragment
import org.dalririx.common_ui.keyboard.KeyboardEventListener
import org.dalririx.common_ui.recyclerview.scroller.LinearLayoutManagerWithSmoothScroller
import org.dalririx.edit_text.view.CommentField
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.ScopeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import orientation.OrientationDelay
import orientation.OrientationListener
import playback.BufferingState
import playback.EndedState
import playback.IdleState
import playback.PlayingState
import org.dalririx.live_stream_core.data.service.LiveStreamService
import uiextensions.ScrollListener
import uiextensions.configureWindow
import app.ui.fadeIn
import urlresolver.UrlResolver

class LivePlayerFragment : BaseFragment(), OrientationListener.Callbacks,
    CommentField.CommentFieldListener {

    companion object {
        /**
         * Bundle key that newInstance writes the arguments under and that the lazy args property
         * reads back.
         */
        private const val ARGS_KEY = "LIVE_PLAYER_ARG"
        private const val TAG = "LivePlayerFragment"

        /** The player for [liveStream], with its playback data and chat channels as arguments. */
        fun newInstance(liveStream: LiveStream): LivePlayerFragment = LivePlayerFragment().apply {
            arguments = Bundle().apply {
                // playerToken and playbackUrl may be empty here; in that case onViewCreated loads
                // the stream by liveStreamId instead of playing at once.
                putParcelable(ARGS_KEY, LivePlayerArgs(
                    liveStreamId = liveStream.id,
                    title = liveStream.title,
                    nameChat = liveStream.chatChannel,
                    namePresence = liveStream.presenceChannel,
                    playerToken = liveStream.playerToken,
                    playbackUrl = liveStream.playbackUrl,
                    startedAt = liveStream.startsAt
                ))
            }
        }
    }

    /**
     * Set in onViewCreated. The binding getter throws NullBindingException whenever this is still
     * null.
     */
    private var _binding: LivePlayerFragmentBinding? = null
    val binding: LivePlayerFragmentBinding
        get() = _binding ?: throw NullBindingException

    private var orientationLocked = false
    val viewModel: LivePlayerViewModel by viewModel()
    /**
     * Read on first use. It throws IllegalArgumentException when the fragment has no arguments or
     * none under ARGS_KEY, for example when it was not built through newInstance.
     */
    private val args: LivePlayerArgs by lazy {
        arguments?.getParcelable(ARGS_KEY)
            ?: throw IllegalArgumentException("the argument provided as livePlayerArgs  is not valid")
    }
    /**
     * Created in onViewCreated only when a context is present, and dropped in onDestroy after
     * being disabled.
     */
    private var orientationListener: OrientationListener? = null

    /**
     * Lazy, so one adapter serves the fragment for its whole life.
     */
    private val chatAdapter by lazy {
        ChatAdapter()
    }

    private val urlResolver by inject<UrlResolver>()

    private val liveStreamService by inject<LiveStreamService>()

    /**
     * Kept as a field so onDestroy removes the same instance that onViewCreated added to the
     * player.
     */
    private var playerListener: PlayerListener? = null

    var callbacks: Callbacks? = null

    /**
     * Pushes the user's name into the view model's userNameFlow, then fills the header views and
     * fades them in.
     */
    fun bindState(state: LivePlayerState) {
        viewModel.userNameFlow.value = state.user.name.toString()
        binding.userName.text = state.user.displayName
        binding.courseTitle.text = state.courseTitle
        // A null avatar URL becomes an empty string. The resolver's result is used when it is
        // non-null; otherwise the raw string is loaded.
        val userAvatarUrl = state.user.avatarUrl ?: ""
        binding.avatarImage.load(urlResolver.resolve(userAvatarUrl) ?: userAvatarUrl) {
            // Coil is told to use a software bitmap that may be converted to a Bitmap, rather than
            // a hardware one.
            allowHardware(false)
            allowConversionToBitmap(true)
            placeholder(R.drawable.ic_placeholder_light)
            transformations(CircleCropTransformation())
        }
        binding.userName.fadeIn()
        binding.courseTitle.fadeIn()
        binding.avatarImage.fadeIn()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before any view exists, so the activity window is configured before the layout is
        // inflated.
        requireActivity().configureWindow()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.live_player_fragment, container, false)
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = LivePlayerFragmentBinding.bind(view)

        // Limits the animation to frames 0 through 47. Playback of these frames is started and
        // stopped by the player's state callback below.
        binding.liveLottie.setMinAndMaxFrame(0, 47)
        // When the arguments carry a state, the header is filled at once.
        args.state?.let { bindState(it) }

        binding.closeButtonPlayer.setOnClickListener {
            requireActivity().finish()
        }

        binding.buttonFullScreen.setOnClickListener {
            toggleFullScreen()
        }

        // The host activity has to be a ScopeActivity; otherwise error() throws
        // IllegalStateException.
        val scopeActivity = activity as? ScopeActivity
            ?: error("can't get ScopeActivity for class " + ScopeActivity::class)
        KeyboardEventListener(scopeActivity) { visible ->

        }

        binding.recyclerView.also {
            it.layoutManager = LinearLayoutManagerWithSmoothScroller(it.context, RecyclerView.VERTICAL, false)
            it.addItemDecoration(
                SpacingDecoration(
                    it.resources.getDimension(R.dimen.space_m).toInt()
                )
            )
            it.adapter = chatAdapter
            // The cast relies on the smooth-scrolling manager set above being a
            // LinearLayoutManager.
            val layoutManager = it.layoutManager as LinearLayoutManager
            it.addOnScrollListener(ScrollListener(layoutManager) {

            })
        }

        binding.title.text = args.title

        // The presence chip follows this fragment's lifecycle.
        binding.chipPresence.setLifeCycleOwner(this)

        binding.controlsMotion.setTransitionListener(
            SimpleTransitionListener(onTransitionCompleted = { _, _ ->

            })
        )

        playerListener = PlayerListener(
            onStateChanged = { state ->

                viewModel.playerState.value = when (state) {
                    // ExoPlayer states map one to one onto the view model's states, and any other
                    // value, such as STATE_IDLE, becomes IdleState. The animation plays only in
                    // STATE_READY.
                    Player.STATE_BUFFERING -> BufferingState
                    Player.STATE_READY -> PlayingState
                    Player.STATE_ENDED -> EndedState
                    else -> IdleState
                }
                if (state == Player.STATE_READY) binding.liveLottie.playAnimation() else binding.liveLottie.pauseAnimation()
            },
            onError = { error ->

                Log.w(TAG, "Live playback failed", error)
                viewModel.playerState.value = IdleState
            },
            onVideoSizeChanged = { width, height ->

                // The player keeps the stream's own aspect ratio.
                if (width > 0 && height > 0) {
                    (binding.playerView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "$width:$height"
                    // For a 1280x720 stream, the ratio becomes "1280:720". A zero width or height
                    // means the size is not known yet, so the layout is left as it is.
                    binding.playerView.requestLayout()
                }
            },
            onQualityChanged = { quality ->

                Log.d(TAG, "Live quality ${quality.width}x${quality.height}, ${quality.bitrate} bit/s")
            }
        )

        // Built-in controls and captions are turned off before the listener is attached. The null
        // check cannot fail here, because playerListener was assigned just above.
        binding.playerView.setControlsEnabled(false)
        binding.playerView.setCaptionsEnabled(false)
        binding.playerView.player.addListener(playerListener ?: throw NullBindingException)

        runIfDebug(false) {

        }

        // The sensor is sampled at SENSOR_DELAY_UI, and this fragment receives its callbacks until
        // onDestroy clears them.
        orientationListener = context?.let {
            OrientationListener(it, OrientationDelay(it), SensorManager.SENSOR_DELAY_UI)
        }
        orientationListener?.callbacks = this

        viewModel.orientationFlow.observe(viewLifecycleOwner) {

        }

        viewModel.chatFlow.observe(viewLifecycleOwner) { result ->

            val messages = result?.messages.orEmpty()
            // The list follows the chat to its newest line.
            chatAdapter.submitList(messages) {
                // The scroll runs in submitList's commit callback, after the new list is applied,
                // so the last index exists. With 5 messages it scrolls to position 4; an empty
                // list does not scroll.
                if (messages.isNotEmpty()) binding.recyclerView.smoothScrollToPosition(messages.size - 1)
            }
        }

        viewModel.statusFlow.observe(viewLifecycleOwner) { result ->

        }

        viewModel.eventFlow.observe(viewLifecycleOwner) { result ->

        }

        viewModel.viewerFlow.observe(viewLifecycleOwner) {

        }

        viewModel.presenceFlow.observe(viewLifecycleOwner) {

        }

        // The chat and presence channel names go to the view model.
        viewModel.chatName.value = args.nameChat
        viewModel.presenceName.value = args.namePresence

        // Play straight away when the arguments carry the playback data, otherwise load the live stream first
        val playerToken = args.playerToken
        val playbackUrl = args.playbackUrl
        // Both values must be non-empty. A token with an empty URL still takes the load path, and
        // that subscription is kept in the view model's disposables.
        if (playerToken.isNotEmpty() && playbackUrl.isNotEmpty()) {
            viewModel.playbackFlow.value = PlaybackData(playerToken, playbackUrl, args.startedAt)
        } else {
            viewModel.disposables.add(
                viewModel.getLiveStream.execute(args.liveStreamId)
                    .subscribe(viewModel::onLiveStreamLoaded)
            )
        }

        // Append the welcome message to the chat once the chat has been loaded
        val welcomeMessage = getString(R.string.live_stream_chat_welcome_message)
        val chatState = viewModel.chatState
        // Only appends when a chat state already exists; while it is null it stays null and no
        // welcome message is added. The message goes after any existing messages, with id 0 and
        // the DALRIRIX author type.
        chatState.value = chatState.value?.let {
            ChatState(
                (viewModel.chatState.value?.messages ?: emptyList()) +
                    ChatMessage(0L, welcomeMessage, "", "", ChatAuthorType.DALRIRIX)
            )
        }

        // Launched in the fragment's lifecycleScope, so collection stops when the fragment is
        // destroyed.
        lifecycleScope.launch {

            // Each stream to play (from the arguments or once loaded) goes to the player; it plays while the screen is resumed.
            viewModel.playbackFlow.asFlow().collect { playback ->
                binding.playerView.load(playback.playbackUrl, playback.playerToken)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The view model hears the new orientation before the superclass handles the change.
        viewModel.updateOrientation(newConfig.orientation)
        super.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is paused and released before its listener is removed, and then the
        // orientation listener is disabled and detached.
        binding.playerView.player.pause()
        binding.playerView.player.release()
        binding.playerView.player.removeListener(playerListener ?: throw NullBindingException)
        orientationListener?.disable()
        orientationListener?.callbacks = null
        orientationListener = null
    }

    override fun onResume() {
        super.onResume()
        // The player resumes each time the fragment resumes, so returning to the screen continues
        // playback.
        binding.playerView.player.play()
    }

    override fun onStop() {
        super.onStop()
        // Pausing on stop keeps playback from running while the screen is not visible.
        binding.playerView.player.pause()
    }

    override fun onOrientationIsManagedBySensor() {
        // After a one-second delay, orientation 0 is posted to the view model. The launch is
        // cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            delay(1000L)
            viewModel.updateOrientation(0)
        }
    }

    override fun onCommentSent(text: String) {
        // Connects the chat client, sends the text on the channel it returns, and passes the
        // result to onMessageSent. The subscription is handed to the view model to dispose.
        viewModel.addDisposable(
            viewModel.chatClient.connect()
                .flatMap { channel -> viewModel.chatClient.send(channel, text) }
                .subscribe(viewModel::onMessageSent)
        )
    }

    /**
     * Chooses the transition from the motion layout's current state. From landscapeControls it
     * returns to portraitControls, and from landscapeWithoutControls to portraitWithoutControls,
     * in both cases showing the maximize icon and reporting false. From portraitControls it goes
     * to landscapeControls. From any other state it runs the portraitWithoutControls to
     * landscapeWithoutControls transition to its end. Either way into full screen, it shows the
     * minimize icon and reports true.
     */
    fun toggleFullScreen() {
        // In full screen (the landscape controls) a tap goes back to portrait.
        val motion = binding.controlsMotion
        if (motion.currentState == R.id.landscapeControls || motion.currentState == R.id.landscapeWithoutControls) {
            binding.buttonFullScreen.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_maximize))
            motion.transitionToState(if (motion.currentState == R.id.landscapeControls) R.id.portraitControls else R.id.portraitWithoutControls)
            (activity as? PlaybackCallbacks)?.onFullScreenChanged(false)
            return
        }
        binding.buttonFullScreen.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_minimize
            )
        )

        if (binding.controlsMotion.currentState == R.id.portraitControls) {
            binding.controlsMotion.transitionToState(R.id.landscapeControls)
        } else {
            binding.controlsMotion.setTransition(
                R.id.portraitWithoutControls,
                R.id.landscapeWithoutControls
            )
            binding.controlsMotion.transitionToEnd()
        }
        (activity as? PlaybackCallbacks)?.onFullScreenChanged(true)
    }

    /** What the screen that hosts the player hears: the player going in or out of full screen. */
    interface PlaybackCallbacks {
        /**
         * Called only when the host activity implements this interface; otherwise the change is
         * not reported.
         */
        fun onFullScreenChanged(isFullScreen: Boolean)
    }

    /**
     * A host can assign an implementation through the public callbacks field.
     */
    interface Callbacks {
        fun onFullScreenChanged(fullScreen: Boolean)

        fun onLobbyClosed()
    }
}
