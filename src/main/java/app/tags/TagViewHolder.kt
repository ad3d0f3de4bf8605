/*
 * Binds the item view once when the holder is built, and each bindItem call then styles the tag
 * view from the row's tag.
 */
package app.tags

import android.view.View
import app.viewholder5.BaseViewHolder
import org.dalririx.tags.view.TagView

class TagViewHolder(val view: View) : BaseViewHolder<TagViewRow>(view) {
    private val binding = ItemTagViewBinding.bind(view)

    override fun bindItem(item: TagViewRow) {
        binding.tagView.setTagStyle(item.tag)
    }
}
