// Stand-in for Firebase Performance's custom trace (com.google.firebase:firebase-perf), which no registry serves
// here: it notes its own start and stop times and reports them nowhere.
package com.google.firebase.perf.metrics

import android.os.SystemClock

class Trace(val name: String) {
    private var startMillis = -1L
    private var stopMillis = -1L

    fun start() {
        if (startMillis < 0L) startMillis = SystemClock.elapsedRealtime()
    }

    fun stop() {
        if (startMillis >= 0L && stopMillis < 0L) stopMillis = SystemClock.elapsedRealtime()
    }
}
