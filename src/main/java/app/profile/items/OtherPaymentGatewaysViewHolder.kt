/*
 * Shows one payment gateway row with an icon and a title, and reports taps to an optional
 * listener. The child views are looked up once at construction, and a missing one stops
 * construction. bindItem then sets the text, the icon and the click handler for the current row.
 * The listener interface is the one PaymentGatewayAdapter passes through.
 */
package app.profile.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.paging.Identifiable
import app.payment2.PaymentGatewayType
import app.ui.setDebouncedClickListener
import app.viewholder5.BaseViewHolder
import rowbinding.SecondLevelRowBinding
import app.views.ViewLookup

class OtherPaymentGatewaysViewHolder(
    view: View,
    private val listener: OtherPaymentGatewaysListener?
) : BaseViewHolder<Identifiable>(view) {

    // Looks up the child views; a missing one fails with its resource name.
    private val binding: SecondLevelRowBinding = run {
        var missingId = 2131362073
        // This view is only checked for presence; the lookup result is neither kept nor passed to
        // the binding.
        if (ViewLookup.findChildViewById(view, 2131362073) as ImageView? != null) {
            missingId = 2131362451
            val imageView = ViewLookup.findChildViewById(view, 2131362451) as ImageView?
            if (imageView != null) {
                missingId = 2131363205
                val textView = ViewLookup.findChildViewById(view, 2131363205) as TextView?
                if (textView != null) {
                    return@run SecondLevelRowBinding(imageView, textView, view as ConstraintLayout)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun bindItem(item: Identifiable) {
        val row = item as OtherPaymentGatewaysRow
        with(binding) {
            // The handler is replaced on every bind so it reports the gateway type of the row
            // currently shown; with a null listener a tap does nothing.
            root.setDebouncedClickListener(2000L) {
                listener?.onGatewayClick(row.paymentGatewayType)
            }
            text.text = row.gatewayTitle
            // Resolves the drawable from iconRes through the holder's context on every bind.
            image.setImageDrawable(ContextCompat.getDrawable(context, row.iconRes))
        }
    }

    interface OtherPaymentGatewaysListener {

        fun onGatewayClick(paymentGatewayType: PaymentGatewayType)

    }
}
