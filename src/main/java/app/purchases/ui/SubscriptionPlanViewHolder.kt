/*
 * Puts a SubscriptionPlanRow's subscription type text into the text view of a SubtitleBinding
 * bound to the given view. Any other Identifiable passed to bindItem throws ClassCastException.
 */
package app.purchases.ui

import android.view.View
import app.course.handlers.SubtitleBinding
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder

class SubscriptionPlanViewHolder(view: View) : BaseViewHolder<Identifiable>(view) {

    private val binding: SubtitleBinding = SubtitleBinding.bind(view)

    /**
     * Sets the subscription type text on the title view.
     */
    override fun bindItem(item: Identifiable) {
        val item =
            item as SubscriptionPlanRow

        binding.text.text = item.subscriptionTypeText
    }
}
