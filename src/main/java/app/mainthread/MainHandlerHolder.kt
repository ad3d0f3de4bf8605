/*
 * When the object is initialized, builds a HandlerDispatcher over an async Handler on the main
 * Looper; if that throws, runCatching leaves mainDispatcher null.
 */
package app.mainthread

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlerHolder {
    @JvmField
    val _defaultFlag = 0
    private val mainDispatcher: MainDispatcher? = kotlin.runCatching {
        HandlerDispatcher(
            createAsyncHandler(
            Looper.getMainLooper()
            )
        )
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        // Calls the static Handler.createAsync by reflection with a null receiver; a missing
        // method throws.
        return Handler::class.java.getDeclaredMethod(
            "createAsync",
            Looper::class.java
        ).invoke(null, looper) as Handler
    }
}
