/*
 * Binds an EditorTextRow's text into a row rooted in a ConstraintLayout and gives the root a
 * long-click handler built from this holder.
 */
package app.comments.ui

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.LayoutTextBinding
import app.course.mapping.CommonUtils
import app.paging.ListItem
import app.viewholder5.BaseViewHolder

class TopicLikeCommentViewHolder(
  val view: View,
  val listener: ImageCarouselListener?
) : BaseViewHolder<ListItem>(view) {

  companion object {
    const val VIEW_TYPE = 0
  }

  private val binding: LayoutTextBinding

  init {
    // A root that is not a ConstraintLayout throws ClassCastException; the cast result becomes the
    // binding's root.
    val layout = view as ConstraintLayout
    // The text view is required; a missing one fails with its resource name
    val textView = CommonUtils.findChildViewById(view, 2131363428) as TextView?
      ?: throw NullPointerException(
        "Missing required view with ID: " + view.resources.getResourceName(2131363428)
      )
    binding = LayoutTextBinding(layout, textView)
  }

  override fun bindItem(item: ListItem) {
    // Only EditorTextRow items can be bound; any other ListItem fails this cast.
    val row = item as EditorTextRow
    binding.text.text = row.text
    // A new handler is set on each bind and replaces the one from the previous bind.
    binding.root.setOnLongClickListener(ImageLongClickListener(this))
  }
}
