/*
 * Shows one yearly plan option. It finds its child views when constructed, then fills them from a
 * SubscriptionYearlyPlanOptionRow on each bind. The price formatter comes from Koin and is
 * resolved on the first bind. A click on the row goes through PlanClickListener action 0 back to
 * this holder's listener.
 */
package app.purchases.ui

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.checkbox.MaterialCheckBox

import java.time.ZonedDateTime
import java.time.format.TextStyle
import java.util.Locale

import app.course.mapping.CommonUtils
import app.paging.Identifiable
import app.purchase5.YearlyPlanItemBinding
import app.util3.PriceUtils
import app.viewholder5.BaseViewHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class YearlyPlanViewHolder(
    view: View,
    val listener: YearlyPlanListener?
) : BaseViewHolder<Identifiable>(view), KoinComponent {
    companion object

    interface YearlyPlanListener {
        fun onPlanSelected(planId: String)
    }

    private val formatterLazy: Lazy<PriceUtils> = inject()
    /**
     * Looks up the four required children in order, and missingId records the id being checked, so
     * the exception names the first one absent. price_label is checked but not kept in the
     * binding.
     */
    private val binding: YearlyPlanItemBinding = run {
        var missingId = R.id.check_box
        val checkBox = CommonUtils.findChildViewById(view, R.id.check_box) as MaterialCheckBox?
        if (checkBox != null) {
            missingId = R.id.date_text
            val dateText = CommonUtils.findChildViewById(view, R.id.date_text) as TextView?
            if (dateText != null) {
                missingId = R.id.price_label
                if (CommonUtils.findChildViewById(view, R.id.price_label) as TextView? != null) {
                    missingId = R.id.price_text
                    val priceText = CommonUtils.findChildViewById(view, R.id.price_text) as TextView?
                    if (priceText != null) {
                        // The root view must be a ConstraintLayout, or this cast throws.
                        return@run YearlyPlanItemBinding(view as ConstraintLayout, checkBox, dateText, priceText)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun bindItem(t: Identifiable) {
        // Any other Identifiable fails this cast with ClassCastException.
        t as SubscriptionYearlyPlanOptionRow

        // Each bind replaces the click listener, so the listener always carries the row currently
        // shown.
        binding.root.setOnClickListener(PlanClickListener(this, 0, t))

        val formatter = formatterLazy.value
        // The Float price is widened to Double, and the formatted text feeds both the price view
        // and the subtitle.
        val price = t.planPrice.toDouble()
        val formattedPrice = formatter.formatPrice(price, t.currency)
        binding.priceText.setText(formattedPrice)

        // renewalAt must be a full zoned date-time string, or parse throws DateTimeParseException.
        val renewalDate = ZonedDateTime.parse(t.renewalAt)
        val day = renewalDate.dayOfMonth
        // The full month name comes from the device's default locale, so it follows the device
        // language.
        val month = renewalDate.month.getDisplayName(TextStyle.FULL, Locale.getDefault())
        val year = renewalDate.year
        // Day, month name, year and formatted price are passed to the format string in that order.
        val subtitle =
            context.getString(R.string.subscription_yearly_plan_subtitle, day, month, year, formattedPrice)
        binding.dateText.setText(subtitle)

        // The checked state is set from the row on every bind, so a recycled holder does not keep
        // a stale tick.
        binding.checkBox.isChecked = t.isSelected
    }
}
