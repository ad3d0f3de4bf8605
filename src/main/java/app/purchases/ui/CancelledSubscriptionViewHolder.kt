/*
 * Shows the access-until text for a CancelledSubscriptionRow by formatting expirationAt with an
 * injected RelativeDateFormatter and inserting the result into the access_until_x string.
 */
package app.purchases.ui

import android.view.View
import android.widget.TextView
import app.paging.Identifiable
import app.tooltip.TooltipBinding
import app.util3.RelativeDateFormatter
import app.viewholder5.BaseViewHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CancelledSubscriptionViewHolder(view: View) : BaseViewHolder<Identifiable>(view), KoinComponent {
    /**
     * The item view itself must be a TextView, or this cast throws when the holder is built.
     */
    val binding = TooltipBinding(view as TextView)
    /**
     * Koin resolves this lazily, on the first bind that reads it.
     */
    val dateFormatter by inject<RelativeDateFormatter>()
    override fun bindItem(item: Identifiable) {
        // Only CancelledSubscriptionRow items may be bound here; any other Identifiable makes this
        // cast throw.
        item as CancelledSubscriptionRow
        binding.text.setText(context.getString(R.string.access_until_x, dateFormatter.formatZonedDate(item.expirationAt,"dd/MM/yyyy")))
    }

    companion object
}
