package app.ui

import android.view.View
import listeners.fadeIn as fadeInFrom

/** Makes the view visible and fades it in from transparent (listeners.fadeIn, under the name the blog rows import). */
fun View.fadeIn(duration: Long = 250L) = fadeInFrom(duration)
