/*
 * Holds a purchase-button row. init finds the PurchasePackButtonView inside the FrameLayout item
 * view and wraps both in a MultiFunction. bindItem then casts binding.second back to
 * PurchasePackButtonView, sets the row's info on it and starts observing with the stored lifecycle
 * owner and listener.
 */
package briravio.rows

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import app.purchase2.MultiFunction
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import org.dalririx.purchase_button.presentation.view.PurchasePackButtonView

class PurchasePackButtonViewHolder(
    view: View,
    private val lifecycleOwner: LifecycleOwner,
    private val listener: PurchasePackButtonView.PurchasePackButtonListener?
) : BaseViewHolder<Identifiable>(view) {

    private val binding: MultiFunction

    init {
        val packButtonView = ViewBindings.findChildViewById<PurchasePackButtonView>(view, R.id.pack_button_view)
        // A missing pack_button_view throws before binding is assigned, and the message names the
        // resource. A root that is not a FrameLayout fails on the cast below.
        if (packButtonView == null) {
            val resourceName = view.resources.getResourceName(R.id.pack_button_view)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The middle argument selects the variant MultiFunction handles.
        binding = MultiFunction(view as FrameLayout, 8, packButtonView)
    }

    /**
     * Only PurchasePackButtonRow is accepted. The info is set before observeViewModel runs, and
     * observeViewModel is called again on every bind, including rebinds of a recycled holder.
     */
    override fun bindItem(item: Identifiable) {
        item as PurchasePackButtonRow

        (binding.second as PurchasePackButtonView).setPurchasePackInfo(item.purchasePackButtonInfo)

        (binding.second as PurchasePackButtonView).observeViewModel(lifecycleOwner, listener)
    }
}
