package dispatch

import androidx.activity.ComponentActivity
import app.ui.setFullscreenMode
import app.ui.setStatusBarColorRes
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.source.SampleQueue
import com.google.firebase.perf.metrics.AppStartTrace
import metrics.TraceMetric
import org.dalririx.presentation.MainActivity
import timing.Timer

/**
 * kind selects the action and fixes the type target must have; a mismatched pair fails with
 * ClassCastException when run.
 */
public class DispatchTask(
    val target: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> TaskHelper.flush(target as TaskHelper)
            1 -> {
                val reference = target as DrmSessionManager.DrmSessionReference
                // The reference releases its session and leaves its manager only on the first run.
                reference.release()
            }
            2 -> ComponentActivity.T0(target as ComponentActivity)
            3 -> {
                val trace = target as AppStartTrace
                // Guarded on E, so the front-of-queue timing is recorded only on the first run and
                // later runs do nothing.
                if (trace.E == null) {
                    trace.E = Timer()
                    val frontOfQueue = TraceMetric.newBuilder()
                    frontOfQueue.setName("_experiment_onDrawFoQ")
                    frontOfQueue.setClientStartTimeUs(trace.b().micros)
                    frontOfQueue.setDurationUs(trace.b().durationMicros(trace.E))
                    val metric = frontOfQueue.build()
                    val s = trace.s
                    s.addSubtrace(metric)
                    // The class-load subtrace is added only when v is set.
                    if (trace.v != null) {
                        val classLoad = TraceMetric.newBuilder()
                        classLoad.setName("_experiment_procStart_to_classLoad")
                        classLoad.setClientStartTimeUs(trace.b().micros)
                        classLoad.setDurationUs(trace.b().durationMicros(trace.a()))
                        s.addSubtrace(classLoad.build())
                    }
                    // Stored as the text "true" or "false" because custom attributes hold strings.
                    val foreground = if (trace.J) "true" else "false"
                    // copyOnWrite comes before each direct write to s.instance, so the builder
                    // owns the instance it changes.
                    s.copyOnWrite()
                    TraceMetric.mutableCustomAttributes(s.instance).put("systemDeterminedForeground", foreground)
                    s.putCounter(trace.H, "onDrawCount")
                    val session = trace.F.a()
                    s.copyOnWrite()
                    TraceMetric.addPerfSession(s.instance, session)
                    // Everything is gathered in s before trace.d receives it.
                    trace.d(s)
                }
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
