package integration

import androidx.recyclerview.widget.RecyclerView
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsManager

/**
 * RecyclerView's exceptionLabel (package-private, shrunk name B): the view, its adapter, layout manager and context.
 */
internal fun RecyclerView.B(): String = " $this, adapter:$adapter, layout:$layoutManager, context:$context"

/**
 * Stand-in for one of the Facebook SDK's private feature-check callbacks (shrunk name g): an enabled feature starts
 * app events.
 */
internal fun FacebookSdk.g(enabled: Boolean) {
    if (enabled) AppEventsManager.start()
}
