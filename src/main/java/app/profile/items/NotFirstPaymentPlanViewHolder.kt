/*
 * Binds a NotFirstPaymentPlanPriceInfoRow into a root view that must itself be a TextView.
 */
package app.profile.items

import android.view.View
import android.widget.TextView
import app.adapters.ProxyFunction
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder

class NotFirstPaymentPlanViewHolder(view: View) :
    BaseViewHolder<Identifiable>(view) {

    private val binding: ProxyFunction = ProxyFunction(view as TextView, 17)

    override fun bindItem(item: Identifiable) {
        // Only titleText is written, into the TextView held as the binding's payload; any other
        // item type fails at this cast.
        val row = item as NotFirstPaymentPlanPriceInfoRow
        (binding.payload as TextView).text = row.titleText
    }

}
