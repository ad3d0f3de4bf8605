/*
 * Runs one of three actions on an untyped target, picked by an integer kind; each branch casts the
 * target, so a target of the wrong type throws ClassCastException.
 */
package dispatch

import app.ui.setFullscreenMode
import app.ui.setStatusBarColorRes
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.source.SampleQueue
import org.dalririx.presentation.MainActivity

public class DispatchTask(
    val target: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        // Any kind other than 1 or 4 reaches the else branch, which passes a freshly built default
        // Format to onUpstreamFormatChanged.
        when (kind) {
            1 -> {
                val reference = target as DrmSessionManager.DrmSessionReference
                // The reference releases its session and leaves its manager only on the first run.
                reference.release()
            }
            4 -> {
                val activity = target as MainActivity
                activity.setFullscreenMode(true)
                activity.setStatusBarColorRes(2131100379)
            }
            else -> (target as SampleQueue.UpstreamFormatChangedListener).onUpstreamFormatChanged(Format.Builder().build())
        }
    }
}
