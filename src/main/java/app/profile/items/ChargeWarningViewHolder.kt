/*
 * Binds a ChargeWarningRow into a view whose root is itself the TextView, filling it from a
 * formatted string resource.
 */
package app.profile.items

import android.view.View
import android.widget.TextView
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import app.databinding.SearchBinding

class ChargeWarningViewHolder(view: View) : BaseViewHolder<Identifiable>(view) {

    private val binding: SearchBinding = SearchBinding(view as TextView)

    override fun bindItem(item: Identifiable) {
        val row = item as ChargeWarningRow
        with(binding) {
            // price fills the first format argument and usdPrice the second; an item of any other
            // type has already failed at the cast above.
            text.text = context.getString(R.string.subscription_thankyou_next_charge_message, row.price, row.usdPrice)
        }
    }

}
