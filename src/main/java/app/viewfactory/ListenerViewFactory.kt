package app.viewfactory

import app.R
import app.paging.Labeled
import app.paging.PageProvider
import app.profile.labels.ProjectRowDelegate
import app.rows2.EmptyRowAdapter
import app.viewholder4.ViewHolderFactory
import lesson.ui.MessageView

class ListenerViewFactory(val listener: MessageView) : PageProvider<Labeled> {

    /**
     * Only profile_item_row gets the listener; every other layout id yields an EmptyRowAdapter.
     */
    override fun pageAt(viewType: Int): ViewHolderFactory<Labeled> {
        return when (viewType) {
            R.layout.profile_item_row -> ProjectRowDelegate(viewType, listener)
            else -> EmptyRowAdapter(viewType)
        }
    }

}
