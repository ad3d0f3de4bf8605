package viewext

import android.view.View
import app.ui.startAnimationWithDefaults as startDefaultAnimation

/** Plays the default animation and then runs [onNavigateUp]. */
fun View.startAnimationWithDefaults(onNavigateUp: () -> Any?) =
    startDefaultAnimation(onAnimationEnd = { onNavigateUp() })
