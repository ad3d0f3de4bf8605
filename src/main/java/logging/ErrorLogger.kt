package logging

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

/**
 * The result consumer of a call whose errors were already turned into completion (onErrorComplete):
 * the result needs nothing more, so it is only logged at debug level.
 */
object ErrorLogger : Consumer<Any?> {

    override fun accept(result: Any?) {
        Log.d("ErrorLogger", "completed with $result")
    }
}
