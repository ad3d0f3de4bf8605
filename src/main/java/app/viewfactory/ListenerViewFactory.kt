/*
 * Picks the row delegate for a layout id, and pairs project rows with the MessageView listener
 * given at construction.
 */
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
     * Only layout_project_item gets the listener; every other layout id yields an EmptyRowAdapter.
     */
    override fun pageAt(viewType: Int): ViewHolderFactory<Labeled> {
        // Each call builds a new delegate, and all project rows share the one listener instance.
        return when (viewType) {
            R.layout.layout_project_item -> ProjectRowDelegate(viewType, listener)
            else -> EmptyRowAdapter(viewType)
        }
    }

}
