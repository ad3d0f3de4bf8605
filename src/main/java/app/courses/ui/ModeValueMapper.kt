package app.courses.ui

import download.state.DownloadFileResult
import io.reactivex.rxjava3.functions.Function

/** Mode 0 builds a [DownloadFileResult]; any other mode pairs the value with the boolean input. */
internal class ModeValueMapper(private val value: Int, private val mode: Int) : Function<Any, Any> {
    override fun apply(input: Any): Any {
        when (mode) {
            // Mode 0 needs a Number input; other modes need a Boolean, else ClassCastException.
            0 -> return DownloadFileResult(value, (input as Number).toLong())
            else -> return (value to input as Boolean)
        }
    }
}
