/*
 * Shows when an UpgradeWarningRow expires. The row's renewalAt string is parsed into a zoned
 * date-time, and the day of month plus the full month name are inserted into the expires_x_on_y
 * string.
 */
package app.purchases.ui

import android.view.View
import android.widget.TextView
import app.course.handlers.CaptionBinding
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import java.time.ZonedDateTime
import java.time.format.TextStyle
import java.util.Locale
import org.koin.core.component.KoinComponent

class ExpiryDateViewHolder(view: View) : BaseViewHolder<Identifiable>(view), KoinComponent {
    val binding = CaptionBinding(view as TextView)
    override fun bindItem(item: Identifiable) {
        item as UpgradeWarningRow
        // renewalAt must be an ISO date-time with an offset or zone, or ZonedDateTime.parse throws
        // DateTimeParseException.
        val day = ZonedDateTime.parse(item.renewalAt).dayOfMonth
        // The month name follows the device's default locale, so it is localized and not a number.
        val month = ZonedDateTime.parse(item.renewalAt).month.getDisplayName(TextStyle.FULL, Locale.getDefault())
        binding.text.setText(context.getString(R.string.expires_x_on_y, day, month))
    }
}
