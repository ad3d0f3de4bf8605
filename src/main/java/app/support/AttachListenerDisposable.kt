package app.support

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.ViewCompat

/** Removes the insets listeners once the last user of [holder] is gone. */
class AttachListenerDisposable(val holder: InsetsHolder, val view: View) : DisposableEffectResult {
  override fun dispose() {
    // Pre-decrement: listeners are removed only when the last user disposes, which pairs with
    // AttachEffect installing them for the first user.
    if (--holder.accessCount == 0) {
      ViewCompat.setOnApplyWindowInsetsListener(view, null)
      ViewCompat.setWindowInsetsAnimationCallback(view, null)
      view.removeOnAttachStateChangeListener(holder.insetsListener)
    }
  }
}
