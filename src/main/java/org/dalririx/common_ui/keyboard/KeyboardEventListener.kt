/*
 * Reports the keyboard's visibility to a callback. The constructor sends the current state once
 * and registers a global layout listener on the content view. After that, the listener calls back
 * only when visibility flips. The listener is removed when the activity pauses.
 */
package org.dalririx.common_ui.keyboard

import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ui.findContentView
import app.ui.isKeyboardVisible

internal class KeyboardEventListener(
    private val activity: FragmentActivity,
    private val callback: (Boolean) -> Unit
) : LifecycleObserver {

    private val layoutListener = LayoutChangeListener()

    init {
        // The first callback always fires, with either true or false.
        val isKeyboardOpen = activity.isKeyboardVisible()
        if (isKeyboardOpen) {
            callback.invoke(true)
        } else if (!isKeyboardOpen) {
            callback.invoke(false)
        }

        // Registers for ON_PAUSE so the layout listener can be removed then.
        activity.lifecycle.addObserver(this)
        activity.findContentView().viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifecyclePause() {
        activity.findContentView().viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    inner class LayoutChangeListener : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Starts from the state at construction, so the first layout pass calls back only if
         * visibility has changed since then.
         */
        private var keyboardVisible = activity.isKeyboardVisible()

        override fun onGlobalLayout() {
            val isKeyboardVisible = activity.isKeyboardVisible()
            // For example, going from hidden to shown calls callback(true) once, and further
            // layouts with the keyboard still open make no call.
            if (isKeyboardVisible != keyboardVisible) {
                if (isKeyboardVisible) {
                    callback.invoke(true)
                } else if (!isKeyboardVisible) {
                    callback.invoke(false)
                }
                keyboardVisible = isKeyboardVisible
            }
        }
    }
}
