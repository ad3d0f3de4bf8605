package domain.discover.mapping

import app.download.listeners.AlertAction

/** Maps an alert action to the value tracked for it in Amplitude. */
class TrackerActionToAmplitudeValueMapper : (AlertAction) -> String {
    override fun invoke(action: AlertAction): String = when (action) {
        AlertAction.CLICK -> "click"
        AlertAction.CLOSE -> "close"
    }
}
