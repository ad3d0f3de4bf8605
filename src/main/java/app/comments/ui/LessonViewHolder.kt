/*
 * Binds a row whose layout must contain one specific child view, which is wrapped in
 * ItemExampleRowBinding. Each bind sets a click listener on the binding's content that reports
 * back through HolderClickListener with this holder and 0.
 */
package app.comments.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder

class LessonViewHolder(view: View, listener: ImageCarouselCallbacks?) : BaseViewHolder<Identifiable>(view) {

    val view = view
    val listener = listener
    val binding: ItemExampleRowBinding

    init {
        // A missing child fails at construction with its resource name, not later at bind time.
        val clickTarget = ViewBindings.findChildViewById<View>(view, 2131361977)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131361977)
            )
        // The row root is required to be a ConstraintLayout.
        view as ConstraintLayout
        binding = ItemExampleRowBinding(clickTarget, 0)
    }

    override fun bindItem(item: Identifiable) {
        val item = item as DefaultRow
        (binding.content as View).setOnClickListener(HolderClickListener(this, 0))
    }
}
