/*
 * Runs one of seven UI or callback actions chosen by kind. These hide the soft keyboard, start a
 * MotionLayout transition, flush a marked pending value to a store, forward calls to library
 * objects, or notify an event listener taken from a map entry's key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks2

import android.os.Trace
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.constraintlayout.motion.widget.MotionLayout
import app.ui.toggleSoftKeyboard
import app.util.LibraryInternals
import com.facebook.internal.FetchedAppSettingsManager
import events.EventListener
import events.EventSource
import org.dalririx.player.obmevex.presentation.view.NextCourseObmeVexView
import org.dalririx.wishlist.presentation.creation.views.CreateListDialog
import motion.transition.TransitionListener
import views.BaseView

class ActionRunnable(val target: Any?, val kind: Int) : Runnable {

    /**
     * The source argument is ignored; kind 6 falls to the else branch, which treats the entry's
     * key as the EventListener.
     */
    constructor(entry: Map.Entry<*, *>?, source: EventSource) : this(entry, 6)

    override fun run() {
        when (kind) {
            0 -> (target as CreateListDialog).activity?.toggleSoftKeyboard(false)

            1 -> {
                val view = target as NextCourseObmeVexView
                val binding = view.binding
                (binding.root as MotionLayout).transitionToEnd()
                val listener = TransitionListener(
                    onTransitionCompleted = NextCourseObmeVexView.OnTransitionCompleted(view)
                )
                (binding.root as MotionLayout).setTransitionListener(listener)
            }

            2 -> {
                val holder = target as BaseView
                // Only write the pending value when it was marked as changed, then clear the mark
                var changed = true
                var reference: String? = null
                // Reading and clearing the mark happen under the pendingValue lock, so a marked
                // value is taken at most once; the store write runs after the lock is released.
                synchronized(holder.pendingValue) {
                    if (holder.pendingValue.isMarked) {
                        reference = holder.pendingValue.reference
                        holder.pendingValue.set(reference, false)
                    } else {
                        reference = null
                        changed = false
                    }
                }
                if (changed) {
                    holder.store.write(holder.key, reference)
                }
            }

            3 -> (target as com.google.android.exoplayer2.ui.b_2).j()

            4 -> {
                val delegate = target as AndroidComposeViewAccessibilityDelegateCompat
                // Each step gets its own trace section, and the finally blocks close that section
                // even if the step throws.
                Trace.beginSection("measureAndLayout")
                try {
                    delegate.view.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    LibraryInternals.call(delegate, "checkForSemanticsChanges")
                } finally {
                    Trace.endSection()
                }
                LibraryInternals.set(delegate, "checkingForSemanticsChanges", false)
            }

            5 -> (target as FetchedAppSettingsManager.FetchedAppSettingsCallback).onError()

            else -> ((target as Map.Entry<*, *>).key as EventListener).onEvent()
        }
    }
}
