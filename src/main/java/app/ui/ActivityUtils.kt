/*
 * Extension helpers for an activity's window and system UI. Rotation follows the system
 * auto-rotate setting. Keyboard visibility is measured from the visible window frame. Status bar
 * flags, colour and fullscreen layout are written straight to
 * `window.decorView.systemUiVisibility` or `window.statusBarColor`, so the last call wins.
 * `setImmersiveMode` and `setFullscreenMode` replace every flag, while `setLightStatusBarMode`
 * changes one bit. `toggleSoftKeyboard` decides whether to act from `isKeyboardVisible`.
 */
package app.ui

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.core.content.ContextCompat
import androidx.core.app.ActivityOptionsCompat

internal fun Activity.setAutoRotationOrientation() {

    // The 0 default covers a missing setting, which then locks the screen to portrait like
    // auto-rotate off.
    val mode = Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1

    requestedOrientation = if (mode) ActivityInfo.SCREEN_ORIENTATION_SENSOR else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}

internal fun Activity.findContentView(): View = findViewById<View>(android.R.id.content)

/**
 * A null receiver returns false, so callers need no null check.
 */
internal fun Activity?.isKeyboardVisible(): Boolean {

    if (this != null) {
        val rect = Rect()
        val contentView = findContentView()
        // `rect` receives the part of the window left visible, so its bottom rises when the
        // keyboard covers the lower screen.
        contentView.getWindowVisibleDisplayFrame(rect)
        val buttonLayoutHeight = contentView.rootView.height
        // Example: root height 2000 and visible bottom 1400 give 600, above the 300 cut-off, so
        // true; a bottom of 1900 gives 100, so false.
        val keyboardHeight = buttonLayoutHeight - rect.bottom
        // The keyboard counts as shown once it covers more than 15% of the root view
        return keyboardHeight > 0.15 * buttonLayoutHeight
    }

    return false
}

internal fun AppCompatActivity.makeSceneTransitionBundle(sharedElement: View, appViewId: Int): Bundle? {

    // `appViewId` is a string resource whose text becomes the shared element's transition name.
    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, sharedElement, getString(appViewId))

    return options.toBundle()
}

/**
 * true clears `LIGHT_STATUS_BAR` and false sets it; all other visibility flags are kept.
 */
internal fun Activity.setLightStatusBarMode(lightMode: Boolean) {

    window.decorView.systemUiVisibility = if (lightMode) {

        window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    } else {

        window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

/** The same, with the activity passed first. */
internal fun setStatusBarColorRes(activity: Activity, colorRes: Int) = activity.setStatusBarColorRes(colorRes)

/**
 * The JVM name stops this from clashing with the top-level overload, since both would compile to
 * the same static `setStatusBarColorRes(Activity, int)`.
 */
@JvmName("setStatusBarColorResOnReceiver")
internal fun Activity.setStatusBarColorRes(colorRes: Int) {

    window.statusBarColor = ContextCompat.getColor(this, colorRes)
}

internal fun Activity.animateStatusBarColor(toColor: Int, fromColor: Int) {

    // No duration is set, so the animator's default applies; `StatusBarColorListener` receives
    // every frame.
    val listener = StatusBarColorListener(this)

    ValueAnimator.ofObject(ArgbEvaluator(), toColor, fromColor).apply {
        addUpdateListener(listener)
        start()
    }
}

internal fun FragmentActivity.setImmersiveMode() {

    // Assigning replaces all other visibility flags, so an earlier fullscreen layout is dropped
    // and the light status bar flag is always on.
    val flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

    window.decorView.systemUiVisibility = flags
}

internal fun Activity.setFullscreenMode(lightMode: Boolean) {

    val systemUiVisibilityFlags = when (lightMode) {
        true -> View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else -> View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    window.decorView.systemUiVisibility = systemUiVisibilityFlags

    // The status bar colour is drawn only with this flag; with `TRANSPARENT`, content laid out
    // under the bar shows through.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

    window.statusBarColor = Color.TRANSPARENT
}

internal fun FragmentActivity.toggleSoftKeyboard(newState: Boolean) {

    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    val isVisible = this.isKeyboardVisible()

    // Toggles only when the wanted state differs from the measured one, so a call matching the
    // current state does nothing.
    when {
        newState && !isVisible -> imm.toggleSoftInput(1, InputMethodManager.HIDE_IMPLICIT_ONLY)
        !newState && isVisible -> imm.toggleSoftInput(1, 0)
    }
}
