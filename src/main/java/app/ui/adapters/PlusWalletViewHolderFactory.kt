/*
 * Chooses the row factory for each wallet list view type, where the view type is the row's layout
 * id. The header and view-more rows get the listener. The billing history, info and title rows use
 * a plain item factory. Unknown types get an empty row adapter.
 */
package app.ui.adapters

import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.viewholder4.ItemViewHolderFactory
import app.viewholder4.ViewHolderFactory
import app.wallet.rows.PlusWalletCreditRowDelegate
import app.wallet.rows.PlusWalletFaqRowDelegate
import app.wallet.rows.PlusWalletHeaderListener
import app.wallet.rows.PlusWalletHeaderRowDelegate
import app.wallet.rows.PlusWalletViewMoreCreditsButtonRowDelegate
import app.wallet.rows.PlusWalletViewMoreListener

class PlusWalletViewHolderFactory(private val listener: Listener) : PageProvider<Labeled> {

    /**
     * A new factory is built on every call, and nothing is cached.
     */
    override fun pageAt(viewType: Int): ViewHolderFactory<Labeled> {
        return when (viewType) {
            R.layout.course_page_plus_wallet_header -> PlusWalletHeaderRowDelegate(viewType, listener)
            R.layout.course_page_plus_wallet_credit_row -> PlusWalletCreditRowDelegate(viewType)
            R.layout.course_page_plus_wallet_button -> PlusWalletViewMoreCreditsButtonRowDelegate(viewType, listener)
            R.layout.row_billing_history_header -> ItemViewHolderFactory(viewType)
            R.layout.row_billing_history -> ItemViewHolderFactory(viewType)
            R.layout.course_page_plus_wallet_text_pair -> PlusWalletFaqRowDelegate(viewType)
            // The credits' info and the FAQ's title are fixed layouts, as the billing history's are.
            R.layout.course_page_plus_wallet_info_row -> ItemViewHolderFactory(viewType)
            R.layout.course_page_plus_wallet_title -> ItemViewHolderFactory(viewType)
            else -> EmptyRowAdapter(viewType)
        }
    }

    /**
     * One object implements both callbacks, so a single listener serves the header and the
     * view-more button rows.
     */
    interface Listener : PlusWalletViewMoreListener, PlusWalletHeaderListener
}
