package app.viewtrack

import android.view.View
import androidx.compose.ui.platform.AbstractComposeView
import logging.Logger
import viewinfo.ViewInfo

/**
 * Describes a Compose host view under the touch point. Composables inside it have no views of
 * their own, so the host view stands for them.
 */
class ComposeViewInfoProvider(private val logger: Logger) : ViewInfoProvider {

    private val locationBuffer = IntArray(2)

    override fun describe(view: View, point: Pair<*, *>): ViewInfo? {
        if (view !is AbstractComposeView || view.visibility != View.VISIBLE) return null
        val x = (point.first as Number).toFloat()
        val y = (point.second as Number).toFloat()
        view.getLocationOnScreen(locationBuffer)
        val left = locationBuffer[0].toFloat()
        val top = locationBuffer[1].toFloat()
        if (x !in left..left + view.width || y !in top..top + view.height) return null
        logger.logDebug("ComposeViewInfoProvider", "compose view at $x,$y")
        return ViewInfo(
            view = view,
            className = view::class.java.name,
            resourceId = if (view.id == View.NO_ID) null else "0x" + view.id.toString(16),
            tag = view.tag?.toString(),
            text = null,
            source = "jetpack_compose",
            hierarchy = null,
        )
    }
}
