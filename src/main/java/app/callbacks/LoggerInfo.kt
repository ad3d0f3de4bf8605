package app.callbacks

import app.logging2.Logger2

/** Information about a normal step, as the purchase callbacks log it. */
fun Logger2.info(tag: String, message: String) = logInfo(tag, message)

/** A failure worth keeping in the report log, as the download checks log it: recorded as a non-fatal exception. */
fun Logger2.logError(error: Throwable) = record(error)
