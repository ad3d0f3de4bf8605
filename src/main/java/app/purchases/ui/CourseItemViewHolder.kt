/*
 * Shows one monthly subscription plan option: its renewal date, formatted price and checked state.
 * A tap goes through ActionClickListener with kind 0, which casts back to this holder and passes
 * the row's planId to the listener's onPlanSelected. The formatters come from Koin.
 */
package app.purchases.ui

import android.view.View
import app.paging.Identifiable
import app.price.PriceConverter
import app.purchases.R
import app.purchases.databinding.CourseItemBinding
import app.util3.PriceUtils
import app.util3.RelativeDateFormatter
import app.viewholder5.BaseViewHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CourseItemViewHolder(
    view: View,
    val listener: ItemActionListener?
) :
    BaseViewHolder<Identifiable>(view), KoinComponent {


    companion object

    interface ItemActionListener {

        fun onPlanSelected(courseId: String)
    }

    private val binding: CourseItemBinding = CourseItemBinding.bind(view)

    /**
     * Resolved lazily from Koin on first use, so Koin must be started before the first bind.
     */
    private val priceFormatter: PriceUtils by inject()

    private val dateFormatter: RelativeDateFormatter by inject()

    /**
     * Format the plan date and price, and sets them on view.
     */
    override fun bindItem(item: Identifiable) {

        // Any other Identifiable type throws ClassCastException here, so only
        // SubscriptionMonthlyPlanOptionRow items may reach this holder.
        val planOption = item as SubscriptionMonthlyPlanOptionRow

        binding.run {

            // Set again on each bind so the click carries the current row. With a null listener,
            // the tap does nothing.
            root.setOnClickListener(
                ActionClickListener(
                    target = this@CourseItemViewHolder,
                    kind = 0,
                    items = planOption
                )
            )


            /**
             * Invokes dateFormatter to update dateView
             */
            val localizedDate =
                root.context.getString(
                    R.string.purchases_course_item_expire,
                    dateFormatter.formatZonedDate(
                        planOption.renewalAt,
                        "MMM dd, yyyy"
                    )
                )

            dateView.text = localizedDate

            priceView.text = priceFormatter.formatPrice(
                PriceConverter.parsePrice(planOption.planPrice),
                planOption.currency
            )

            checkBox.isChecked = planOption.isSelected
        }
    }

}
