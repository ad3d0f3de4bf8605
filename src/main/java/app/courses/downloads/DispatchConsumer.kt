package app.courses.downloads

import app.content3.Result
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shared instances, because the only state is type.
 */
class DispatchConsumer(private val type: Int) : Consumer<Any> {
    // Type 0 accepts a Result, any other type a Throwable; both ignore the value.
    override fun accept(value: Any) {
        when (type) {
            // The cast throws ClassCastException on a mismatched value, so type 0 must only get
            // Result values.
            0 -> { value as Result<*> }
            else -> { value as Throwable }
        }
    }

    companion object {
        val RESULT_HANDLER = DispatchConsumer(0)
        val ERROR_HANDLER = DispatchConsumer(1)
    }

}
