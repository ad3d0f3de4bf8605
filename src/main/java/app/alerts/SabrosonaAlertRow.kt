/*
 * A parcelable alert row for the image layout; AlertViewHolder reads its colours, image URL, link
 * and expiry. Its title is the alert id, and its stable id is the data-class hashCode over all of
 * its fields.
 */
package app.alerts

import androidx.annotation.LayoutRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class SabrosonaAlertRow(
    override val alertId: String,
    val body: String,
    val linkUrl: String?,
    val expirationDateTimestamp: Long?,
    val shouldShowCountdown: Boolean,
    val textColor: String?,
    override val backgroundColor: String?,
    val sabrosonaImageUrl: String?
) : AlertRow(alertId, body, expirationDateTimestamp, shouldShowCountdown, textColor, backgroundColor) {
    override val title: String
        get() = alertId

    @LayoutRes
    override fun layoutId(): Int = R.layout.sabrosona_alert_item
}
