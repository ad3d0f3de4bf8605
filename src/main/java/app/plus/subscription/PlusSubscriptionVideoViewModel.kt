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

}
