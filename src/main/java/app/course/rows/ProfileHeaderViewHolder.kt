/*
 * Binds a UserTaskContentRow into a header that shows either rendered HTML text or a loaded
 * avatar, never both. The url branch runs first and the text branch second, so text wins whenever
 * it is present.
 */
package app.course.rows

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.viewholder5.BaseViewHolder
import app.paging.Identifiable
import app.ui.setGone
import app.ui.setVisible
import app.url.ImageUrlResolver
import coil.load
import htmlrender.HtmlTextRenderer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProfileHeaderViewHolder(view: View) :
  BaseViewHolder<Identifiable>(view),
  KoinComponent {

  /**
   * Renders the row's HTML text into the title view.
   */
  private val imageLoader by inject<HtmlTextRenderer>()
  /**
   * Turns the row's url path into a medium-size image URL for the avatar.
   */
  private val textFormatter by inject<ImageUrlResolver>()

  private val titleView: TextView = view.requireChildView(R.id.title)
  private val avatarView: ImageView = view.requireChildView(R.id.avatar)

  override fun bindItem(item: Identifiable) {
    val profileHeader = item as UserTaskContentRow

    titleView.apply {
      // Hiding the title here is only provisional, because the text branch below may show it
      // again.
      if (profileHeader.url != null) {
        setGone()
        val imageUrl = textFormatter.getImageUrl(
          path = profileHeader.url,
          size = ImageUrlResolver.ImageSize.MEDIUM
        )
        // Coil fades the image in and shows the placeholder drawable while loading and after a
        // failure.
        avatarView.load(imageUrl) {
          crossfade(true)
          placeholder(R.drawable.ic_avatar_placeholder)
          error(R.drawable.ic_avatar_placeholder)
        }
        avatarView.setVisible()
      } else {
        avatarView.setGone()
      }

      // Example: with url and text both set, the title is visible and the avatar hidden. With only
      // url set, only the avatar shows. With neither set, both are hidden.
      if (profileHeader.text != null) {
        avatarView.setGone()
        imageLoader.renderHtml(
          textView = this,
          html = profileHeader.text
        )
        setVisible()
      } else {
        setGone()
      }
    }
  }

  // Looks up a child view that the layout must contain.
  private fun <T : View> View.requireChildView(id: Int): T =
    findViewById<T>(id)
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
