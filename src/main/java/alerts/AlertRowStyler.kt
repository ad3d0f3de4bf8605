package alerts

import app.resources.ResourceProvider
import app.util3.ColorHelper

/**
 * Holds the string and color providers and declares no other members.
 */
class AlertRowStyler(
    private val stringsProvider: ResourceProvider,
    private val colorUtilsProvider: ColorHelper,
) {
    /** The providers under the names the status bar reducer reads them by. */
    val resourceProvider: ResourceProvider get() = stringsProvider
    val colorHelper: ColorHelper get() = colorUtilsProvider
}
