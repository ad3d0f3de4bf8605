package app.analytics2

import android.util.Log

internal class AndroidLogger : W8.d_2 {
    override fun c(log: W8.c_2) {
        // Depends on the order of the level constants: 0 error, 1 warning, 2 debug; later levels
        // are dropped.
        when (log.a.ordinal) {

            0 -> Log.e("AndroidLog", "message=${log.b}")
            1 -> Log.w("AndroidLog", "message=${log.b}")
            2 -> Log.d("AndroidLog", "message=${log.b}")
            else -> Unit
        }
    }
}
