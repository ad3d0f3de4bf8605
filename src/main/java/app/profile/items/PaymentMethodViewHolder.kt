/*
 * View holder for one payment-method row. At construction it looks up three child views and builds
 * a binding, and bindItem fills them from a UsedPaymentMethodRow. A click anywhere on the row
 * reports the row's payment method id to the optional listener. The medium type picks the icon and
 * label, the checkbox reflects the checked flag and is shown or hidden per row, and postponed rows
 * get a trailing attention icon.
 */
package app.profile.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.paging.Identifiable
import app.payment2.Medium
import app.ui.setGone
import app.ui.setVisible
import app.viewholder5.BaseViewHolder
import com.google.android.gms.internal.ads.w3_2
import com.google.android.material.checkbox.MaterialCheckBox

class PaymentMethodViewHolder(
    view: View,
    val listener: PaymentMethodListener?
) : BaseViewHolder<Identifiable>(view) {

    // Looks up the row's child views and fails with the id of the first one that is missing
    val binding: w3_2 = run {
        // id is reassigned before each lookup, and the lookups run in this order, so a row missing
        // several views reports only the earliest.
        var id = 2131362071
        val itemCheckbox = ViewBindings.findChildViewById<MaterialCheckBox>(view, 2131362071)
        if (itemCheckbox != null) {
            id = 2131362451
            val itemIcon = ViewBindings.findChildViewById<ImageView>(view, 2131362451)
            if (itemIcon != null) {
                id = 2131363205
                val itemName = ViewBindings.findChildViewById<TextView>(view, 2131363205)
                if (itemName != null) {
                    // The root view must be a ConstraintLayout; any other root type fails this
                    // cast.
                    return@run w3_2(view as ConstraintLayout, itemCheckbox, itemIcon, itemName)
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the numeric id into a
        // readable name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Expects a UsedPaymentMethodRow; any other Identifiable fails the cast below with
     * ClassCastException.
     */
    override fun bindItem(item: Identifiable) = with(binding) {
        val usedPaymentMethod = item as UsedPaymentMethodRow
        val itemCheckbox = b as MaterialCheckBox
        val itemIcon = c as ImageView
        val itemName = d as TextView

        (a as ConstraintLayout).setOnClickListener { listener?.onPaymentMethodSelected(usedPaymentMethod.paymentMethodId) }

        // Set on every bind, so a reused view never keeps the previous row's checked state.
        itemCheckbox.isChecked = usedPaymentMethod.isChecked

        // Only credit cards and adaptive PayPal set the icon and text; other medium types change
        // neither.
        when (usedPaymentMethod.mediumType) {
            Medium.Type.CREDIT_CARD -> {
                // The card type picks the icon, and any type not listed falls back to the default
                // medium icon.
                itemIcon.setImageDrawable(ContextCompat.getDrawable(context, when (usedPaymentMethod.medium.cardType) {
                    app.domain.model.CardType.VISA -> R.drawable.ic_menu_visa
                    app.domain.model.CardType.MASTER_CARD -> R.drawable.ic_menu_mastercard
                    app.domain.model.CardType.DISCOVER -> R.drawable.ic_menu_discover
                    app.domain.model.CardType.JCB -> R.drawable.ic_menu_jcb
                    app.domain.model.CardType.AMERICAN_EXPRESS_CARD_TYPE -> R.drawable.ic_menu_amex
                    app.domain.model.CardType.MAESTRO -> R.drawable.ic_menu_maestro
                    app.domain.model.CardType.DINERS_CLUB -> R.drawable.ic_menu_diners_club
                    else -> R.drawable.ic_menu_default_medium
                }))

                // The label is a formatted string filled in with the card's last four digits.
                itemName.text = context.getString(R.string.credit_card_last_four_hidden_digits, usedPaymentMethod.medium.lastFourDigits)
            }

            Medium.Type.PAYPAL_ADAPTIVE -> {
                itemIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_menu_paypal))
                // A missing email becomes an empty label rather than the text null.
                itemName.text = usedPaymentMethod.medium.email.orEmpty()
            }

            else -> {}
        }

        // Visibility is set both ways because views are reused across rows.
        if (usedPaymentMethod.isCheckboxVisible) itemCheckbox.setVisible() else itemCheckbox.setGone()
        // The attention icon appears at the end of the name only for postponed rows; passing null
        // clears it on the others.
        itemName.setCompoundDrawablesWithIntrinsicBounds(null, null, if (usedPaymentMethod.isPostponedState) ContextCompat.getDrawable(context, R.drawable.ic_attention) else null, null)
    }

    /**
     * Row click callback, receiving the paymentMethodId of the row that was tapped.
     */
    interface PaymentMethodListener {
        fun onPaymentMethodSelected(paymentId: String)
    }
}
