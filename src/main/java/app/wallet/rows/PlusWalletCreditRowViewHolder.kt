/*
 * Binds a PlusWalletCreditRow to a row that shows its expiration date, an expiring-soon icon and a
 * days-left tooltip. The constructor looks up the child views once and fails at once if any is
 * missing. bindItem then fills those views and sets up the click handlers. Tooltip visibility is
 * kept in the row's tooltipShown rather than in the view, so a holder bound again to the same row
 * shows the same tooltip state.
 */
package app.wallet.rows

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.course.mapping.CommonUtils
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import org.dalririx.R
import org.dalririx.tooltip.TooltipView

class PlusWalletCreditRowViewHolder(view: View) : BaseViewHolder<Identifiable>(view) {
    private val creditExpiringSoonIcon: ImageView
    private val creditDateText: TextView
    val tooltip: TooltipView

    /**
     * Each lookup throws NullPointerException naming the missing resource. The title and credit
     * icon are only checked for presence and are not kept.
     */
    init {
        creditDateText = CommonUtils.findChildViewById(view, R.id.credit_date_text) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.credit_date_text)
            )
        CommonUtils.findChildViewById(view, R.id.title_text) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.title_text)
            )
        CommonUtils.findChildViewById(view, R.id.credit_icon) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.credit_icon)
            )
        creditExpiringSoonIcon = CommonUtils.findChildViewById(view, R.id.expiring_soon_icon) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.expiring_soon_icon)
            )
        tooltip = CommonUtils.findChildViewById(view, R.id.tooltip) as TooltipView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tooltip)
            )
        // The result of this cast is unused; it throws ClassCastException unless the root view is
        // a ConstraintLayout.
        view as ConstraintLayout
    }

    override fun bindItem(item: Identifiable) {
        item as PlusWalletCreditRow
        creditDateText.text = context.getString(R.string.course_plus_wallet_expiration_date, item.expirationDate)
        creditExpiringSoonIcon.isVisible = item.expiresSoon
        val days = item.daysToExpiration
        // Only exactly 1 day picks the singular string; 0 or 3 days use the plural string, and the
        // count is passed as the format argument.
        tooltip.setLabel(context.getString(
            if (days == 1) R.string.course_plus_wallet_one_day_left else R.string.course_plus_wallet_days_left,
            days
        ))
        tooltip.isVisible = item.tooltipShown
        // The listeners are replaced on every bind, so they act on the item just bound. The icon
        // toggles the flag and the tooltip clears it, and each handler keeps the view and the item
        // in step.
        creditExpiringSoonIcon.setOnClickListener {
            item.tooltipShown = !item.tooltipShown
            tooltip.isVisible = item.tooltipShown
        }
        tooltip.setOnClickListener {
            item.tooltipShown = false
            tooltip.isVisible = false
        }
    }
}
