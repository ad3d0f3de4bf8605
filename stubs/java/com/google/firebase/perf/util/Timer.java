// Stand-in for Firebase Performance Monitoring's Timer (com.google.firebase.perf.util.Timer; firebase-perf is not on
// the build's class path): the moment it was made, in microseconds, and the time from it to a later Timer.
package com.google.firebase.perf.util;

public class Timer {
    private final long micros;

    public Timer() {
        this.micros = System.nanoTime() / 1000L;
    }

    public long getMicros() {
        return micros;
    }

    public long durationMicros(Timer end) {
        return end.micros - micros;
    }
}
