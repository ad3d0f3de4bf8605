/*
 * Creates a PlusWalletFaqRowViewHolder around the view returned by inflate(viewGroup). The layout
 * resource is passed up to ViewHolderFactory.
 */
package app.wallet.rows

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.viewholder4.ViewHolderFactory
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder5.BaseViewHolder

class PlusWalletFaqRowDelegate(@LayoutRes layoutRes: Int) : ViewHolderFactory<Labeled>(layoutRes) {
    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<Identifiable> {
        return PlusWalletFaqRowViewHolder(inflate(viewGroup))
    }
}
