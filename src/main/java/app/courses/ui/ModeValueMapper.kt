package app.courses.ui

import download.state.DownloadFileResult
import ua.i_2

/** Mode 0 builds a [DownloadFileResult]; any other mode pairs the value with the boolean input. */
internal class ModeValueMapper(private val value: Int, private val mode: Int) : i_2<Any, Any> {
    override fun apply(input: Any): Any {
        when (mode) {
            // Mode 0 needs a Number input; other modes need a Boolean, else ClassCastException.
            0 -> return DownloadFileResult(value, (input as Number).toLong())
            else -> return (value to input as Boolean)
        }
    }
}
