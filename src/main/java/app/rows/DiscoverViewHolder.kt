/*
 * Binds a DiscoverRow to a card view. The card's child views are looked up once, when the holder
 * is built, and kept in a DiscoverBinding. Each bind then switches between two arrangements by the
 * row's type: the images and text, with a click forwarded to the listener, or the shimmer layout
 * alone, with clicks removed.
 */
package app.rows

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.facebook.shimmer.ShimmerFrameLayout
import app.binding.DiscoverBinding
import app.paging.Identifiable
import app.ui.setDebouncedClickListener
import app.ui.setGone
import app.ui.setVisible
import app.viewholder5.BaseViewHolder
import app.views.ViewLookup

class DiscoverViewHolder(private val view: View, private val listener: ClickListener?) :

    BaseViewHolder<Identifiable>(view) {

    private val binding = bindViews(view)

    /**
     * This accepts any Identifiable but casts it to DiscoverRow, so another item type fails with
     * ClassCastException. A type that is neither singleton changes nothing, and the views stay as
     * the previous bind left them.
     */
    override fun bindItem(item: Identifiable) {
        item as DiscoverRow
        val default = DiscoverRow.DiscoverType.DefaultType.instance
        val type = item.type
        if (type == default) {
            binding.shimmerLayout.setGone()
            binding.imageOne.setVisible()
            binding.imageTwo.setVisible()
            binding.textView.setVisible()
            view.setDebouncedClickListener {
                listener?.onClick()
            }
        } else if ((type == DiscoverRow.DiscoverType.PlusType.instance)) {
            binding.shimmerLayout.setVisible()
            // Holders are reused, so the listener set by an earlier DefaultType bind must be
            // cleared here, or this card would still call onClick.
            view.setOnClickListener(null)
            binding.imageOne.setGone()
            binding.imageTwo.setGone()
            binding.textView.setGone()
        }

    }

    interface ClickListener {
        fun onClick()
    }

    companion object {
        // Looks up the card's child views; a missing one fails with its resource name
        private fun bindViews(view: View): DiscoverBinding {
            view as CardView
            // missingId always holds the id being looked up. When a lookup returns null, the
            // exception names that view; for example, a missing second image reports the name for
            // 2131362875.
            var missingId = 2131362268
            val imageOne = ViewLookup.findChildViewById(view, 2131362268) as ImageView?
            if (imageOne != null) {
                missingId = 2131362875
                val imageTwo = ViewLookup.findChildViewById(view, 2131362875) as ImageView?
                if (imageTwo != null) {
                    missingId = 2131363289
                    val shimmerLayout = ViewLookup.findChildViewById(view, 2131363289) as ShimmerFrameLayout?
                    if (shimmerLayout != null) {
                        missingId = 2131363343
                        val textView = ViewLookup.findChildViewById(view, 2131363343) as TextView?
                        if (textView != null) {
                            return DiscoverBinding(imageOne, imageTwo, shimmerLayout, textView)
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

}
