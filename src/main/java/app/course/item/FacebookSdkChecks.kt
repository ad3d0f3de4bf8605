package app.course.item

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentManager

/**
 * Stand-in for one of the Facebook SDK's private feature-check callbacks (shrunk name f): an enabled feature starts
 * the SDK's instrumentation.
 */
internal fun FacebookSdk.f(enabled: Boolean) {
    if (enabled) InstrumentManager.start()
}
