/*
 * Click listener chosen by kind. Kind 0 forwards an image click, with the row's image path, to the
 * holder's listener. Any other kind forwards a link click to an alert holder's listener, and only
 * when a link is present.
 */
package app.comments.ui

import android.view.View
import app.alerts.AlertViewHolder
import com.google.android.material.imageview.ShapeableImageView

class ItemClickHandler(
  private val first: Any?,
  private val second: Any?,
  private val third: Any?,
  private val kind: Int
) : View.OnClickListener {

  override fun onClick(view: View?) {
    when (kind) {
      0 -> {
        val holder = first as ShapedImageViewHolder
        val row = second as ImageContentItemRow
        val imageView = third as ShapeableImageView
        holder.listener.onImageClick(imageView, row.imagePath)
      }
      else -> {
        val alertHolder = second as AlertViewHolder
        val id = third as String
        // In this branch the first slot holds the link, whereas in kind 0 it holds the holder.
        val link = first as String?
        if (link != null) {
          alertHolder.listener?.onLinkClicked(id, link)
        }
      }
    }
  }
}
