/*
 * Reports PeldeRoListener callbacks as Amplitude events through the injected EventTracker. Each
 * callback sends a fixed event name, with alert ids, actions or a state attached as key-value
 * properties.
 */
package app.tracking6

import analytics.AnalyticsEvents
import analytics.AppDestination
import app.download.listeners.AlertAction
import app.download.listeners.PeldeRoListener
import app.tracking9.EventTracker
import domain.discover.mapping.TrackerActionToAmplitudeValueMapper

class AmplitudeAnalyticsTracker(
    private val tracker: EventTracker,
    trackerActionToAmplitudeValueMapper: TrackerActionToAmplitudeValueMapper,
) : PeldeRoListener {

    override fun onLessonClicked(action: AlertAction, alertId: String) {
        tracker.track(
            AnalyticsEvents.AMPLITUDE,
            "user_alert_click",
            "alert_id" to alertId,
            "action" to when (action) {
                AlertAction.CLICK -> "click"
                AlertAction.CLOSE -> "close"
            }
        )
    }
    override fun onUrlResolved(state: String) {
        // The state goes out under the user_status key via trackWithFlag with the flag set to
        // true.
        tracker.trackWithFlag(
            AnalyticsEvents.AMPLITUDE,
            "user_status" to state,
            flag = true
        )
    }

    /**
     * A retry records a home page view and then a Discover screen view, in that order.
     */
    override fun onRetry() {
        tracker.track(
            AnalyticsEvents.AMPLITUDE,
            "home_page_viewed"
        )
        tracker.trackScreen(AppDestination.DISCOVER, "Discover")
    }

    override fun onCancel() {
        tracker.track(
            AnalyticsEvents.AMPLITUDE,
            "home_page_loaded"
        )
    }
    /**
     * Removing a download is logged under the discover_alert_shown event name, with its alert id.
     */
    override fun onDownloadRemoved(alertId: String) {
        tracker.track(
            AnalyticsEvents.AMPLITUDE,
            "discover_alert_shown",
            "alert_id" to alertId
        )
    }

}
