package app.animation

import app.support.ComposeHelpers
import com.airbnb.lottie.LottieAnimationView

/** Plays the like animation backwards from its end, as a like is taken back. */
fun LottieAnimationView.restartReverse() = with(ComposeHelpers) { restartReverse() }

/** Plays the like animation forwards from its start at [speedFactor] times its speed, as a like is given. */
fun LottieAnimationView.toggleAnimationWithInterval(speedFactor: Int) {
    progress = 0f
    speed = speedFactor.toFloat()
    playAnimation()
}
