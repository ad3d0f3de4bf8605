package app.plus.subscription

import androidx.lifecycle.p_2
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

    private val mutableVideoData = p_2<app.plus.VideoPlayingViewState>()

    /**
     * This is the same object as the private field, exposed under a public name.
     */
    val videoData: p_2<VideoPlayingViewState> = mutableVideoData

    private val mutablePlayerState = p_2<VideoCoverViewState>()

    val playerState: p_2<VideoCoverViewState> = mutablePlayerState

}
