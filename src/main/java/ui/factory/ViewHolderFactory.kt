/*
 * Chooses a row delegate by comparing the position value with a layout resource id. The sliding
 * blog banner layout gets a GarmeDorItemDelegate wired to the click listener. Any other value gets
 * an EmptyRowAdapter.
 */
package ui.factory

import app.viewholder4.ViewHolderFactory as ItemDelegate
import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import garmedor.BlogPostClickListener
import garmedor.GarmeDorItemDelegate
import org.dalririx.R

class ViewHolderFactory(val listener: BlogPostClickListener) : PageProvider<Labeled> {
    override fun pageAt(position: Int): ItemDelegate<Labeled> = when (position) {
        R.layout.rv_item_sliding_blog_banner -> GarmeDorItemDelegate(position, listener)
        else -> EmptyRowAdapter(position)
    }
}
