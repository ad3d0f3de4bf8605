package app.plus.subscription

import androidx.lifecycle.MutableLiveData
import app.logging2.Logger2
import app.plus.VideoCoverViewState
import app.plus.VideoPlayingViewState
import domain.subscription.SubscriptionCheckUseCase
import kd.BaseViewModel

/**
 * No code in this class writes either value, so observers see only what others put there.
 */
class PlusSubscriptionVideoViewModel constructor(
        private val getPlusSubscriptionVideoData: SubscriptionCheckUseCase,
        val logger: Logger2
) : BaseViewModel() {

    private val mutableVideoData = MutableLiveData<app.plus.VideoPlayingViewState>()

    /**
     * This is the same object as the private field, exposed under a public name.
     */
    val videoData: MutableLiveData<VideoPlayingViewState> = mutableVideoData

    private val mutablePlayerState = MutableLiveData<VideoCoverViewState>()

    val playerState: MutableLiveData<VideoCoverViewState> = mutablePlayerState

    /** The landing video's state, under the names the landing dialog reads and writes it by. */
    val data: MutableLiveData<VideoPlayingViewState> get() = mutableVideoData
    val mutableData: MutableLiveData<VideoPlayingViewState> get() = mutableVideoData

    /** The video cover's state, under the names the landing dialog reads and writes it by. */
    val player: MutableLiveData<VideoCoverViewState> get() = mutablePlayerState
    val mutablePlayer: MutableLiveData<VideoCoverViewState> get() = mutablePlayerState

    /** Where the landing video comes from. */
    val videoUseCase: LandingVideoUseCase = LandingVideoUseCase(getPlusSubscriptionVideoData)

    /** Shows [video]: its cover first, then the video from its start. */
    fun onVideoLoaded(video: app.domain.model.VideoData) {
        mutablePlayerState.value = VideoCoverViewState(video.coverUrl, true)
        mutableVideoData.value = VideoPlayingViewState(video.videoUrl)
    }

    /** The Plus landing's video (cover and video URLs), read from the subscriptions repository. */
    class LandingVideoUseCase(private val useCase: SubscriptionCheckUseCase) {
        val repository: LandingVideoUseCase get() = this

        fun getLandingVideo(): io.reactivex.rxjava3.core.Single<app.domain.model.VideoData> =
            useCase.subscriptionsRepository.observeCourses()
    }
}
