/*
 * Creates holders for a title row whose whole item view is one TextView; bindItem casts the item
 * to BriraVioTitleRow and writes its title into that view.
 */
package briravio.rows

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder
import briravio.databinding.BriraVioTitleBinding

class BriraVioTitleDelegate(
    @LayoutRes layout: Int
) : ViewHolderFactory<Labeled>(layout) {

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> {
        return BriraVioTitleViewHolder(getItemView(viewGroup))
    }

    class BriraVioTitleViewHolder(
        private val view: View
    ) : BaseViewHolder<Identifiable>(view) {

        /**
         * The inflated item view itself must be a TextView; otherwise holder construction throws
         * ClassCastException.
         */
        private val binding = BriraVioTitleBinding(view as TextView)

        /**
         * Accepts only BriraVioTitleRow. Other types throw on the cast.
         */
        override fun bindItem(item: Identifiable) {
            item as BriraVioTitleRow

            binding.root.text = item.title
        }
    }
}
