package app.alerts

import app.paging.Labeled

/**
 * Base class for alert rows used in RecyclerViews.
 */
sealed class AlertRow(
    open val alertId: String,
    body: String,
    expirationDateTimestamp: Long?,
    shouldShowCountdown: Boolean,
    textColor: String?,
    open val backgroundColor: String?
) : Labeled {

    /**
     * Subclasses are data classes, so this id is derived from every field and changes whenever any
     * field changes.
     */
    override fun stableId(): Int = hashCode()

    interface AlertListener {
        fun onExpired(alertId: String)
        fun onDismiss(alertId: String)
        fun onLinkClicked(alertId: String, linkUrl: String?)

        /** The close icon of a row was tapped: the alert is dismissed. */
        fun onDeleteAlert(alertId: String) = onDismiss(alertId)

        /** A row that carries no link was tapped: there is nothing to open. */
        fun onAlertClicked(alertId: String) = Unit
    }
}
