package listeners

import android.view.View
import android.widget.ImageView
import app.ui.setImageResourceSafe as setImageSafely
import app.ui.startFadeAnimation as startFade

/** Shows the drawable [resId], through app.ui's safe setter. */
fun ImageView.setImageResourceSafe(resId: Int) = setImageSafely(resId)

/** Plays the fade animation, running [onStartAction] as it starts. */
fun View.startFadeAnimation(onStartAction: () -> Any?) = startFade(onAnimationStart = { onStartAction() })
