/*
 * Wraps an okio Sink so that IOExceptions from close, flush and write reach a callback instead of
 * being thrown. Any one failure sets a shared flag, after which every later call returns at once
 * without touching the delegate.
 */
package app.io

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/**
 * Sink that reports the first [IOException] to [onException] and silently ignores all further calls.
 */
open class ExceptionCatchingSink(
    delegate: Sink,
    val onException: (IOException) -> Unit
) : ForwardingSink(delegate) {
    /**
     * Becomes true only in the catch blocks below and is never reset.
     */
    var failed = false

    final override fun close() {
        if (failed) return

        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    final override fun flush() {
        if (failed) return

        try {
            super.flush()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    final override fun write(source: Buffer, byteCount: Long) {
        if (failed) {
            // The bytes are still consumed, so the caller's buffer drains as if the write had
            // succeeded.
            source.skip(byteCount)
            return
        }

        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }
}
