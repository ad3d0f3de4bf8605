package app.profile.labels

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.copyright.CopyrightImage
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import coil.load

class CopyRightViewHolder(val root: View) : BaseViewHolder<Identifiable>(root) {

  init {
    // The layout must contain this view even though it is never bound.
    requireView<View>(R.id.copyright_divider)
  }

  val titleView: TextView = requireView(R.id.copyright_title)
  val subtitleView: TextView = requireView(R.id.copyright_username)
  val startImageView: ImageView = requireView(R.id.copyright_image_start)

  val endTitleView: TextView = requireView(R.id.copyright_end_name)
  val endSubtitleView: TextView = requireView(R.id.copyright_end_username)
  val endImageView: ImageView = requireView(R.id.copyright_image_end)

  /**
   * findViewById returns null for an absent id, and the thrown message names the resource, so a
   * layout missing any of these views fails when the holder is built.
   */
  private fun <T : View> requireView(id: Int): T {
    return root.findViewById(id)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
  }

  override fun bindItem(item: Identifiable) {
    item as CopyRightRow

    item.startImage.let {
      titleView.text = it?.name
      subtitleView.text = it?.username
      loadImage(startImageView, it?.imageResource)
    }

    item.endImage.let {
      endTitleView.text = it?.name
      endSubtitleView.text = it?.username
      loadImage(endImageView, it?.imageResource)
    }
  }

  /**
   * URLs load through Coil with a crossfade, resource ids are drawn at once through ContextCompat,
   * and null leaves the view untouched.
   */
  fun loadImage(view: ImageView, image: CopyrightImage?) {
    when (image) {
      is CopyrightImage.ImageUrl -> view.load(image.name) { crossfade(true) }
      is CopyrightImage.ImageResource -> view.setImageDrawable(ContextCompat.getDrawable(context, image.resourceId))
      null -> Unit
    }
  }
}
