/*
 * Copies a ChangeToPlanTitleRow's title into the item view, which must itself be a TextView.
 * Binding any other Identifiable fails at the cast in bindItem.
 */
package app.purchases.ui

import android.view.View
import android.widget.TextView
import app.paging.Identifiable
import app.course.handlers.SubtitleBinding as TitleViewBinding
import app.viewholder5.BaseViewHolder

class ChangeToPlanTitleViewHolder(view: View) : BaseViewHolder<Identifiable>(view) {
    val binding=TitleViewBinding(view as TextView)
    override fun bindItem(item: Identifiable) {
        item as ChangeToPlanTitleRow
        val model = item
        binding.text.setText(model.title)
    }
}
