package errors

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

/**
 * Error callback of a screen's background subscription ([kind] 24: the My courses list's session
 * updates): the failure is logged under the screen's view model, and the screen keeps what it shows.
 */
class ErrorCallback(private val target: Any, private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Logger.log(target, error, "Session updates failed", Log.ERROR)
    }
}
