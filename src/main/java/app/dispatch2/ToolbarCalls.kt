package app.dispatch2

import android.app.Activity
import android.view.View
import app.ui.setLightStatusBarMode as setLightStatusBar
import org.dalririx.toolbar.ToolbarCustom

// The landing toolbar's calls of this package's branches, under the forms they use.

/** Light or dark status bar icons for [activity]. */
internal fun setLightStatusBarMode(activity: Activity, lightMode: Boolean) = activity.setLightStatusBar(lightMode)

/** A shared action callback on the first right icon; its result is dropped. */
internal fun ToolbarCustom.setFirstDrawableRightOnClickListener(l: (View) -> Any?) =
    setFirstDrawableRightOnClickListener { view: View -> l(view); Unit }

/** Runs a no-argument callback, as this package's branches call it. */
internal operator fun app.callbacks3.Callback.invoke() = onEvent()
