/*
 * Binds a ProfileCourseLabelRow to the text layout by showing the string that its labelRes names;
 * any other item type throws ClassCastException.
 */
package app.profile.labels

import android.view.View
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import databinding.TextItemBinding

class TextRowViewHolder(val view: View) : BaseViewHolder<Identifiable>(view) {

    val binding = TextItemBinding.bind(view)

    override fun bindItem(item: Identifiable) {
        item as ProfileCourseLabelRow

        with(binding) {
            message.text = context.getString(item.labelRes)
        }
    }
}
