/*
 * Creates PlusWalletViewMoreCreditsButtonRowViewHolder instances around the view returned by
 * inflate(viewGroup). Each holder gets the same PlusWalletViewMoreListener, so every see-more
 * click reaches that one listener.
 */
package app.wallet.rows

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.viewholder4.ViewHolderFactory
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder5.BaseViewHolder

class PlusWalletViewMoreCreditsButtonRowDelegate(
    @LayoutRes layoutRes: Int,
    private val listener: PlusWalletViewMoreListener
) : ViewHolderFactory<Labeled>(layoutRes) {
    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<Identifiable> {
        return PlusWalletViewMoreCreditsButtonRowViewHolder(inflate(viewGroup), listener)
    }
}
