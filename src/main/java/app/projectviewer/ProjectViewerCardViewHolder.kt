/*
 * Shows a ProjectViewerImageRow as a card. The constructor finds the required image child by a
 * fixed resource id, failing at once with that id's name if it is absent, and pairs it with the
 * root CardView in a binding. Each bind posts a MultiTaskRunnable carrying the row onto the image
 * and sets a PostHeaderClickListener on the card root.
 */
package app.projectviewer

import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import app.comments.ui.PostHeaderClickListener
import app.course.mapping.CommonUtils
import app.paging.Identifiable
import app.tasks2.MultiTaskRunnable
import app.util3.ColorHelper
import app.viewholder5.BaseViewHolder
import callbacks.CommentCardListener
import cardbinding.CommentCardViewBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProjectViewerCardViewHolder(
  view: View,
  val listener: CommentCardListener
) : BaseViewHolder<Identifiable>(view), KoinComponent {
  val binding: CommentCardViewBinding
  val avatar: ImageView

  init {
    val image: ImageView? = CommonUtils.findChildViewById(view, 2131362492) as ImageView?
    if (image == null) {
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362492))
    }
    // The inflated root must be a CardView, or this cast throws.
    binding = CommentCardViewBinding(view as CardView, image)
    avatar = image
  }

  /**
   * Koin resolves ColorHelper on the first read of colorHelper and keeps it for this holder.
   */
  private val scopeLazy = inject<ColorHelper>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

  val colorHelper by scopeLazy

  /** The card's image, under the name the deferred image load reads it by. */
  val featureImage: ImageView get() = avatar

  override fun bindItem(
    item: Identifiable
  ) {
    val row = item as ProjectViewerImageRow

    avatar.post(MultiTaskRunnable(this, 7, row))

    binding.root.setOnClickListener(PostHeaderClickListener(this, row, 4))
  }

  companion object {
    const val ZERO: Int = 0
  }
}
