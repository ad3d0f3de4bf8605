/*
 * Creates PlusWalletHeaderRowViewHolder instances around the view returned by inflate(viewGroup).
 * Every holder it creates gets the same PlusWalletHeaderListener, so button clicks from any header
 * reach that one listener.
 */
package app.wallet.rows

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.viewholder4.ViewHolderFactory
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder5.BaseViewHolder

class PlusWalletHeaderRowDelegate(
    @LayoutRes layoutRes: Int,
    private val listener: PlusWalletHeaderListener
) : ViewHolderFactory<Labeled>(layoutRes) {
    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<Identifiable> {
        return PlusWalletHeaderRowViewHolder(inflate(viewGroup), listener)
    }
}
