package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.settings2.User
import fullscreen.FullScreenEntered
import fullscreen.FullScreenExited
import fullscreen.FullScreenState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livemodel.LiveStream
import livemodel.LiveStreamState
import org.dalririx.livestream.presentation.view.LiveStreamScreenStatus
import org.dalririx.livestream.presentation.view.LiveStreamUiModel
import org.dalririx.livestream.presentation.view.UiState
import repository.GetLiveStreamUseCase
import repository.GetUserUseCase
import repository.LiveStreamRepository

/**
 * The live class screen: which of lobby, player and end it shows, following the stream's state,
 * which it polls every [pollSeconds] until the stream has ended; the viewer's joining and leaving;
 * and whether the player fills the screen.
 */
class LiveStreamViewModel(
    private val repository: LiveStreamRepository,
    val getUserUseCase: GetUserUseCase,
    private val pollSeconds: Long = 15L
) : ViewModel() {

    val disposables = CompositeDisposable()

    /** Stops with the stream's end or when the screen goes. */
    var pollingDisposable: Disposable = Disposable.disposed()
        private set

    /** A failed load opens the fatal error dialog. */
    val getLiveStreamUseCase = GetLiveStreamUseCase(repository, onFailure = { onFatalError() })

    val screenStatus = MutableLiveData<LiveStreamScreenStatus>()

    val uiState = MutableLiveData<UiState<LiveStreamUiModel>>()

    val fatalErrorDialog = MutableLiveData<Boolean>()

    val fullScreenState = MutableLiveData<FullScreenState>(FullScreenExited)

    val fullScreen: LiveData<Boolean> = fullScreenState.map { it == FullScreenEntered }

    private var liveStream: LiveStream? = null
    private var playerShown = false

    /** Moves the screen to the stream's state and keeps polling while it hasn't ended. */
    fun onLiveStreamLoaded(liveStream: LiveStream) {
        this.liveStream = liveStream
        val status = when (liveStream.state) {
            LiveStreamState.SCHEDULED -> LiveStreamScreenStatus.LOBBY
            LiveStreamState.LIVE -> LiveStreamScreenStatus.LIVE
            LiveStreamState.ENDED -> LiveStreamScreenStatus.END
        }
        if (screenStatus.value != status) screenStatus.value = status
        if (liveStream.state == LiveStreamState.ENDED) {
            pollingDisposable.dispose()
        } else if (pollingDisposable.isDisposed) {
            startPolling(liveStream.id)
        }
    }

    /** Publishes the stream; the first time it is live, the player takes the screen. */
    fun showLiveStream(liveStream: LiveStream) {
        val toPlayer = liveStream.state == LiveStreamState.LIVE && !playerShown
        if (toPlayer) playerShown = true
        uiState.value = UiState.Data(LiveStreamUiModel(liveStream, toPlayer))
    }

    /** Registers [user] as a viewer of the stream [liveStreamId]. */
    fun registerViewer(liveStreamId: String, user: User): Single<Any> =
        repository.joinLiveStream(liveStreamId, user.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Tells the server the viewer has left. The call outlives the screen, so it isn't tied to
     * [disposables]; a failure is dropped, the viewer being gone either way.
     */
    fun leaveLiveStream(liveStreamId: String) {
        repository.leaveLiveStream(liveStreamId)
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { })
    }

    suspend fun enterFullScreen() = withContext(Dispatchers.Main) {
        fullScreenState.value = FullScreenEntered
    }

    private fun startPolling(liveStreamId: String) {
        pollingDisposable = Observable.interval(pollSeconds, TimeUnit.SECONDS, Schedulers.io())
            .flatMapSingle { repository.getLiveStream(liveStreamId) }
            .retry()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { stream ->
                onLiveStreamLoaded(stream)
                showLiveStream(stream)
            }
    }

    private fun onFatalError() {
        pollingDisposable.dispose()
        screenStatus.value = LiveStreamScreenStatus.FATAL
        fatalErrorDialog.value = true
    }

    override fun onCleared() {
        pollingDisposable.dispose()
        disposables.dispose()
        super.onCleared()
    }
}
