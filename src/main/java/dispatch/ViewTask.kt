/*
 * Runs one of eleven actions on an untyped target, picked by an integer kind; each branch casts
 * the target, so pairing a kind with the wrong target type throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package dispatch

import android.os.Bundle
import app.ripple.RippleState
import app.ui.toggleSoftKeyboard
import com.facebook.appevents.AnalyticsUserIDStore
import com.facebook.appevents.UserDataStore
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.source.n_2
import com.google.firebase.perf.metrics.AppStartTrace
import dialogs.DialogRunnable
import org.dalririx.community.presentation.view.EditorDialog
import org.dalririx.player.main.presentation.views.PlayerActivity
import org.dalririx.progress.ProgressView
import player.rotation.LockedRotationMode
import com.google.firebase.perf.util.Timer
import work.TaskHolder

public class ViewTask(
    val target: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> TaskHelper.dispatch(target as TaskHelper)
            1 -> {
                val dialog = target as EditorDialog
                val activity = dialog.activity
                // A dialog with no activity skips hiding the keyboard, and one without a binding
                // or root never posts the follow-up.
                if (activity != null) {
                    activity.toggleSoftKeyboard(false)
                }
                val binding = dialog.binding
                if (binding != null) {
                    val root = binding.root
                    if (root != null) {
                        // The follow-up DialogRunnable with kind 0 runs on the root view 700 ms
                        // later.
                        root.postDelayed(DialogRunnable(dialog, 0), 700L)
                    }
                }
            }
            2 -> RippleState.release(target as RippleState)
            3 -> (target as DrmSession).release(null)
            4 -> (target as ProgressView).showLoading()
            5 -> AnalyticsUserIDStore.setUserID(target as String)
            6 -> UserDataStore.setUserDataAndHash(target as Bundle)
            7 -> {
                val activity = target as PlayerActivity
                val value = activity.configState
                // Rotation is locked only when the orientation equals 2; otherwise rotationMode
                // keeps its value.
                if (activity.resources.configuration.orientation == 2) {
                    value.rotationMode.setValue(LockedRotationMode)
                }
            }
            8 -> {
                val trace = target as AppStartTrace
                // Only a run that finds C null assigns a new Timer, fills s with a start time and
                // duration and calls d, so later runs do nothing while C stays set.
                if (trace.C == null) {
                    trace.C = Timer()
                    val startMicros = trace.b().micros
                    val s = trace.s
                    s.setClientStartTimeUs(startMicros)
                    s.setDurationUs(trace.b().durationMicros(trace.C))
                    trace.d(s)
                }
            }
            9 -> {
                val period = target as n_2
                // The callback runs only while Z is false, and the !! throws NullPointerException
                // if E is null at that point.
                if (!period.Z) {
                    val callback = period.E
                    callback!!.c(period)
                }
            }
            else -> {
                // Any kind outside 0 to 9 hands the holder's task to the holder's own executor
                // instead of running it on this thread.
                val holder = target as TaskHolder
                val task = holder.task
                holder.executor.execute(task)
            }
        }
    }
}
