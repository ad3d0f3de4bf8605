/*
 * Keeps at most one running performance trace per name: startTrace ignores a name that is already
 * running, and stopTrace stops the trace and forgets it, so the name can be started again.
 */
package app.tracking9

import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.FirebasePerformance

class TraceManager(tracker: FirebasePerformance) {

    private val traces: LinkedHashMap<String, Trace> = LinkedHashMap()

    fun stopTrace(traceName: String) {
        // Removing before stopping means an unknown or already stopped name is silently ignored.
        val trace = traces.remove(traceName)
        trace?.stop()
    }

    /** Stops the named trace, as stopTrace does. */
    fun stop(traceName: String) = stopTrace(traceName)

    /** Starts the named trace, as startTrace does. */
    fun start(traceName: String) = startTrace(traceName)

    fun startTrace(traceName: String) {
        if (!traces.containsKey(traceName)) {
            val trace = Trace(traceName)
            trace.start()
            traces[traceName] = trace
        }
    }
}
