/*
 * Builds the purchase-button rows. Every holder gets the same lifecycle owner and nullable
 * listener, which it passes to the button view on each bind.
 */
package briravio.rows

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder
import org.dalririx.purchase_button.presentation.view.PurchasePackButtonView

class PurchasePackButtonDelegate(
    @LayoutRes layout: Int,
    private val listener: PurchasePackButtonView.PurchasePackButtonListener?,
    private val lifecycleOwner: LifecycleOwner
) : ViewHolderFactory<Labeled>(layout) {

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> {
        // The holder's parameter order differs from this constructor's: lifecycleOwner comes
        // before listener.
        return PurchasePackButtonViewHolder(getItemView(viewGroup), lifecycleOwner, listener)
    }
}
