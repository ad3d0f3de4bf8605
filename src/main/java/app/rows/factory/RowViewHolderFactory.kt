/*
 * Picks the view holder factory for a view type, which is a layout resource. The featured project
 * layout gets a FeaturedProjectItemAdapter with the dependencies, and every other type gets an
 * EmptyRowAdapter.
 */
package app.rows.factory

import norvonix.FeaturedProjectItemAdapter
import app.listener.ValueListener
import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.viewholder4.ViewHolderFactory

class RowViewHolderFactory(private val dependencies: ValueListener?) : PageProvider<Labeled> {
    override fun pageAt(viewType: Int): ViewHolderFactory<Labeled> {
        return when (viewType) {
            R.layout.library_featuredproject_item -> {
                FeaturedProjectItemAdapter(viewType, dependencies)
            }
            else -> EmptyRowAdapter(viewType)
        }
    }
}
