/*
 * A parcelable alert row with no link or image, tied to the simple alert layout. Its title is the
 * alert id, and its stable id is the data-class hashCode over all fields.
 */
package app.alerts

import androidx.annotation.LayoutRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class SimpleAlertRow(
    override val alertId: String,
    val body: String,
    val expirationDateTimestamp: Long?,
    val shouldShowCountdown: Boolean,
    val textColor: String?,
    override val backgroundColor: String?
) : AlertRow(alertId, body, expirationDateTimestamp, shouldShowCountdown, textColor, backgroundColor) {
    override val title: String
        get() = alertId

    @LayoutRes
    override fun layoutId(): Int = R.layout.simple_alert_item
}
