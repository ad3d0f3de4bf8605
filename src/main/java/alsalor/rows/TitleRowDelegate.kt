/*
 * Creates holders for title rows. The inflated root must be a TextView, or the cast when the
 * binding is built throws as the holder is created. On bind, the holder casts the item to TitleRow
 * and shows its title.
 */
package alsalor.rows

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder
import titles.TitleTextHolder

class TitleRowDelegate(id: Int) : ViewHolderFactory<Labeled>(id) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<*> {
        return TitleRowViewHolder(inflate(parent))
    }

    class TitleRowViewHolder(val view: View) : BaseViewHolder<Identifiable>(view) {

        val binding = TitleTextHolder(view as TextView)

        override fun bindItem(item: Identifiable) {
            val rowItem = item as TitleRow
            binding.textView.text = rowItem.title
        }
    }
}
