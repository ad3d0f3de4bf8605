/*
 * Binds a FirstPaymentPlanPriceInfoRow into two text views under a LinearLayout root. The views
 * are found once, when the holder is built. bindItem only writes text, so a holder reused for
 * another row simply overwrites both fields.
 */
package app.profile.items

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.callbacks.AdCallbackHandler
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import app.views.ViewLookup

class FirstPaymentPlanViewHolder(view: View) :
    BaseViewHolder<Identifiable>(view) {

    // Looks up both text views; a missing one fails with its resource name.
    private val binding: AdCallbackHandler = run {
        // Updated before each lookup so the exception names the first ID that came back null; for
        // example, if the first view is found and the second is not, the message names the second
        // ID.
        var missingId = 2131363360
        val firstTextView = ViewLookup.findChildViewById(view, 2131363360) as TextView?
        if (firstTextView != null) {
            missingId = 2131363472
            val secondTextView = ViewLookup.findChildViewById(view, 2131363472) as TextView?
            if (secondTextView != null) {
                // A root of any other type fails here with ClassCastException rather than with the
                // resource-name message.
                view as LinearLayout
                return@run AdCallbackHandler(firstTextView, secondTextView)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun bindItem(item: Identifiable) {
        val row = item as FirstPaymentPlanPriceInfoRow
        // owner receives the subtitle and holder receives the title text.
        with(binding) {
            (owner as TextView).text = row.subtitle
            (holder as TextView).text = row.titleText
        }
    }

}
