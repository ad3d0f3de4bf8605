package liveviewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import chatclient.ChatClient
import chatclient.connect
import chatmodel.ChatMessage
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import livechat.ChatState
import livechat.PlaybackData
import livemodel.LiveStream
import livemodel.LiveStreamState
import playback.IdleState
import playback.PausedState
import playback.PlayerState
import playback.PlayingState
import repository.GetLiveStreamUseCase
import repository.LiveStreamRepository

/**
 * The player screen's state: the stream to play, the chat and its viewers, and the screen's
 * orientation. The chat and presence channels are joined once their names are set and the
 * screen observes [chatFlow] and [presenceFlow].
 */
class LivePlayerViewModel(repository: LiveStreamRepository) : ViewModel() {

    val disposables = CompositeDisposable()

    /** Failures to load leave the screen as it is, the stream unknown. */
    val getLiveStream = GetLiveStreamUseCase(repository, onFailure = { statusFlow.value = null })

    /** The name the viewer's own chat lines are shown under. */
    val userNameFlow = MutableLiveData<String>()

    val chatName = MutableLiveData<String>()
    val presenceName = MutableLiveData<String>()

    val chatClient = ChatClient(repository, { chatName.value.orEmpty() }, { userNameFlow.value.orEmpty() })

    val playbackFlow = MutableLiveData<PlaybackData>()

    /** The stream's state as last loaded. */
    val statusFlow = MutableLiveData<LiveStreamState>()

    /** The number of viewers the server counted when the stream was loaded. */
    val viewerFlow = MutableLiveData<Int>()

    /** The last chat line that arrived from someone else. */
    val eventFlow = MutableLiveData<ChatMessage>()

    /** The chat so far; null until the chat channel has been joined. */
    val chatState = MutableLiveData<ChatState?>()

    /** The screen's orientation (a Configuration.ORIENTATION_* value; 0 when the sensor decides). */
    val orientationFlow = MutableLiveData<Int>()

    val playerState = MutableLiveData<PlayerState>(IdleState)

    /** The chat as it grows; observing it joins the chat channel. */
    val chatFlow: LiveData<ChatState?> = chatName.switchMap { name ->
        object : MutableLiveData<ChatState?>() {
            private var subscription: Disposable? = null

            override fun onActive() {
                if (name.isBlank()) return
                if (chatState.value == null) chatState.value = ChatState(emptyList())
                value = chatState.value
                subscription = chatClient.connect()
                    .flatMapObservable { channel -> chatClient.messages(channel) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ message ->
                        eventFlow.value = message
                        appendMessage(message)
                        value = chatState.value
                    }, { error -> Log.w("LivePlayerViewModel", "Chat channel failed", error) })
            }

            override fun onInactive() {
                subscription?.dispose()
                subscription = null
            }
        }
    }

    /** How many viewers are on the presence channel; observing it joins the channel. */
    val presenceFlow: LiveData<Int> = presenceName.switchMap { name ->
        object : MutableLiveData<Int>() {
            private var subscription: Disposable? = null

            override fun onActive() {
                if (name.isBlank()) return
                subscription = chatClient.occupancy(name)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ value = it }, { error -> Log.w("LivePlayerViewModel", "Presence channel failed", error) })
            }

            override fun onInactive() {
                subscription?.dispose()
                subscription = null
            }
        }
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /** Takes the stream's playback data, channels and state from the loaded stream. */
    fun onLiveStreamLoaded(liveStream: LiveStream) {
        statusFlow.value = liveStream.state
        viewerFlow.value = liveStream.attendeesCount
        if (chatName.value.isNullOrBlank()) chatName.value = liveStream.chatChannel
        if (presenceName.value.isNullOrBlank()) presenceName.value = liveStream.presenceChannel
        playbackFlow.value = PlaybackData(liveStream.playerToken, liveStream.playbackUrl, liveStream.startsAt)
    }

    /** The viewer's own line goes into the chat once it has been published. */
    fun onMessageSent(message: ChatMessage) {
        appendMessage(message)
    }

    fun updateOrientation(orientation: Int) {
        orientationFlow.value = orientation
    }

    /** Resumes after a pause. */
    fun continuePlaying() {
        if (playerState.value == PausedState) playerState.value = PlayingState
    }

    private fun appendMessage(message: ChatMessage) {
        val messages = chatState.value?.messages.orEmpty()
        if (messages.none { it.timetoken == message.timetoken && it.authorName == message.authorName }) {
            chatState.value = ChatState(messages + message)
        }
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
