/*
 * Reference-counts the users of an InsetsHolder on one view. Only the first invoke installs the
 * holder's listener as the view's apply-insets listener, attach-state listener and insets
 * animation callback. Every call increments accessCount and returns an AttachListenerDisposable,
 * whose dispose undoes the count.
 */
package app.support

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.core.view.ViewCompat

/** Installs the insets listeners on [view] for the first user of [holder]. */
class AttachEffect(val holder: InsetsHolder, val view: View) : (DisposableEffectScope) -> DisposableEffectResult {
  override operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
    if (holder.accessCount == 0) {
      val listener = holder.insetsListener
      ViewCompat.setOnApplyWindowInsetsListener(view, listener)
      // An attached view asks for a fresh insets pass so the new listener receives the current
      // insets. A detached view gets them on attach.
      if (view.isAttachedToWindow) {
        view.requestApplyInsets()
      }
      view.addOnAttachStateChangeListener(listener)
      ViewCompat.setWindowInsetsAnimationCallback(view, listener)
    }
    holder.accessCount++
    return AttachListenerDisposable(holder, view)
  }
}
