/*
 * Binds a UserTaskRow into a user line with a circle-cropped avatar, the user's display name and a
 * relative creation time. The constructor checks that the layout holds seven views but keeps only
 * three of them. Each bind fills those three views and sends avatar clicks, with the whole row, to
 * the listener.
 */
package app.course.rows

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util3.RelativeDateFormatter
import app.viewholder5.BaseViewHolder
import app.paging.Identifiable
import app.util.unboxOrZero
import app.url.ImageUrlResolver
import coil.load
import coil.transform.CircleCropTransformation
import org.dalririx.tags.view.TagView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UserTaskViewHolder(
  view: View,
  val listener: TextClickListener
) :
  BaseViewHolder<Identifiable>(view),
  KoinComponent {

  private val imageLoader by inject<ImageUrlResolver>()
  private val dateFormatter by inject<RelativeDateFormatter>()

  private val avatarView: ImageView
  private val nameView: TextView
  private val dateView: TextView

  init {
    // The layout must contain all of its views, also those that are not bound here.
    view.requireChildView<TextView>(R.id.label)
    // A missing view throws a NullPointerException that names its resource, and this happens at
    // construction rather than on the first bind.
    val date = view.requireChildView<TextView>(R.id.date)
    view.requireChildView<View>(R.id.divider)
    val avatar = view.requireChildView<ImageView>(R.id.avatar)
    view.requireChildView<TagView>(R.id.task_tag)
    val name = view.requireChildView<TextView>(R.id.name)
    view.requireChildView<View>(R.id.separator)
    avatarView = avatar
    nameView = name
    dateView = date
  }

  override fun bindItem(item: Identifiable) {
    val userTaskRow = item as UserTaskRow

    // A null user or avatarUrl becomes an empty path rather than skipping the load.
    val imageUrl = imageLoader.getImageUrl(
      path = userTaskRow.user?.avatarUrl.orEmpty(),
      size = ImageUrlResolver.ImageSize.LOWEST
    )

    avatarView.apply {
      // If the load fails, the placeholder drawable stays visible through error().
      load(imageUrl) {
        crossfade(true)
        placeholder(R.drawable.ic_avatar_placeholder)
        transformations(CircleCropTransformation())
        error(R.drawable.ic_avatar_placeholder)
      }
    }

    nameView.apply {
      // A null user sets the text to null, and the TextView then shows it as empty.
      text = userTaskRow.user?.fullNameOrPermalink
    }

    dateView.apply {
      // createdAt is widened from Int to Long. A null value goes through unboxOrZero, so the date
      // text is still set.
      text = dateFormatter.formatRelativeTime(userTaskRow.createdAt?.toLong().unboxOrZero())
    }

    // Each bind replaces the previous click listener, so a recycled holder reports only its
    // current row.
    avatarView.setOnClickListener {
      listener.onTextClick(
        row = userTaskRow
      )
    }
  }

  // Looks up a child view that the layout must contain.
  private fun <T : View> View.requireChildView(id: Int): T =
    findViewById<T>(id)
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
