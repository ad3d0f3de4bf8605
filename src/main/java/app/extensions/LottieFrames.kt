package app.extensions

import app.support.ComposeHelpers.showEndFrame as helperShowEndFrame
import app.support.ComposeHelpers.showStartFrame as helperShowStartFrame
import com.airbnb.lottie.LottieAnimationView

/** Shows the animation's last frame (a liked comment), as the comment rows call it. */
fun LottieAnimationView.showEndFrame() = helperShowEndFrame()

/** Shows the animation's first frame (a comment not liked). */
fun LottieAnimationView.showStartFrame() = helperShowStartFrame()
