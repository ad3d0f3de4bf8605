package app.ui.adapters

import app.paging.Labeled
import app.paging.PageProvider

/** The Plus wallet's rows (see PlusWalletViewHolderFactory), for a screen that listens to their buttons. */
class ViewHolderFactory(listener: Listener) : PageProvider<Labeled> by PlusWalletViewHolderFactory(listener) {

    /** The wallet header's buttons and the view-more button. */
    interface Listener : PlusWalletViewHolderFactory.Listener
}
