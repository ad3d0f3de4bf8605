package app.topic

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

/**
 * The error consumer of the post actions: the failure is logged and the screen stays as it is.
 */
object ErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Log.w("TopicActions", "Post action failed", throwable)
    }
}
