/*
 * Shows a payment error message. The constructor requires error_message and error_icon views in
 * the inflated layout and keeps only the text view in a TitleBinding. bindItem copies the row's
 * errorMessage into that text view.
 */
package app.purchases.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.course.handlers.TitleBinding
import app.course.mapping.CommonUtils
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import org.koin.core.component.KoinComponent

class PaymentMethodErrorViewHolder(view: View) : BaseViewHolder<Identifiable>(view),KoinComponent {
    val binding: TitleBinding

    init {
        // Both the message and the icon must be present in the inflated layout
        var missingId = R.id.error_message
        val text = CommonUtils.findChildViewById(view, missingId) as TextView?
        val icon = if (text != null) {
            // This runs only when the text view exists, so missingId ends on the first view that
            // is absent.
            missingId = R.id.error_icon
            CommonUtils.findChildViewById(view, missingId) as ImageView?
        } else null
        if (text == null || icon == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // The root of the inflated layout must be a CardView, or this cast throws.
        view as CardView
        binding = TitleBinding(text)
    }

    override fun bindItem(item: Identifiable) {
        // Only PaymentMethodErrorRow items may be bound; any other type makes this cast throw.
        item as PaymentMethodErrorRow
        binding.text.setText(item.errorMessage)
    }
}
