/*
 * Binds a ToolbarRow to the toolbar item view. The child views are found once, at construction.
 * Each bind wires the search image's click to the RefreshCallback's onSearchButtonTap, and shows
 * or hides that image from the row's searchVisible flag.
 */
package app.rows

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import refresh.RefreshCallback
import app.holder.ItemToolbarBinding
import app.paging.Identifiable
import app.ui.setGone
import app.ui.setVisible
import app.viewholder5.BaseViewHolder
import app.views.ViewLookup

class ToolbarViewHolder(view: View, private val listener: RefreshCallback?) :

    BaseViewHolder<Identifiable>(view) {

    private val binding = bindViews(view)

    override fun bindItem(item: Identifiable) {
        item as ToolbarRow

        // The click listener is set on every bind, even when the button ends up hidden. With a
        // null listener, a tap does nothing.
        binding.imageSearchContent.setOnClickListener {
            listener?.onSearchButtonTap()
        }

        val button = binding.imageSearchContent
        if (item.searchVisible) {
            button.setVisible()
        } else {
            button.setGone()
        }
    }

    companion object {
        const val viewType = 0;

        // Looks up the toolbar's child views; a missing one fails with its resource name
        private fun bindViews(view: View): ItemToolbarBinding {
            var missingId = 2131362493
            // The first view is only checked for presence and is not kept. If it is absent,
            // missingId still holds its id, so the exception names it.
            if (ViewLookup.findChildViewById(view, 2131362493) as ImageView? != null) {
                missingId = 2131363224
                val imageSearchContent = ViewLookup.findChildViewById(view, 2131363224) as ImageView?
                if (imageSearchContent != null) {
                    view as ConstraintLayout
                    return ItemToolbarBinding(imageSearchContent, 19)
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }

}
