/*
 * Selects text or image topic rows by key, each wired to its own listener: TextRowListener for
 * text content and TopicItemClickListener for the image item. The two roles arrive as separate
 * constructor arguments, so no casts are needed. Any unknown key yields an EmptyRowAdapter.
 */
package app.adapters3

import app.comments.ui.TextContentRowDelegate
import app.comments.ui.TextRowListener
import app.comments.ui.TopicItemClickListener
import app.comments.ui.TopicItemDelegate
import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.viewholder4.ViewHolderFactory

/**
 * @property imageContentItemListener A delegated implementation of the [TopicItemClickListener] interface.
 * @property textContentItemListener A delegated implementation of the [TextRowListener] interface.
 */
class TextImageItemFactory(private val imageContentItemListener: TopicItemClickListener,
                           private val textContentItemListener: TextRowListener) : PageProvider<Labeled> {

    override fun pageAt(position: Int): ViewHolderFactory<Labeled> {
        return when (position) {
            // The constructor takes the image listener first, but this text row uses the second
            // argument.
            2131558826 -> TextContentRowDelegate(position, textContentItemListener)
            2131558748 -> TopicItemDelegate(position, imageContentItemListener)
            else -> EmptyRowAdapter(position)
        }
    }
}
