package perf

import android.content.SharedPreferences

/** Holds the performance-monitoring preferences once they have been loaded from a context. */
class PerfPrefsHolder {
    @Volatile
    var cachedPrefs: SharedPreferences? = null
}
