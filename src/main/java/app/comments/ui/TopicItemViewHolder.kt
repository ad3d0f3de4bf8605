/*
 * Binds a TopicRow into the item_topic views: the content with its translation, a unit label, a
 * view shown when locked, a role badge, the title, a circular avatar, the permalink, a comment
 * count with the latest post, and a likes strip with up to five voter avatars. Styles and avatar
 * URLs come from Koin-injected resolvers. Row clicks and the profile callbacks report the topic id
 * and the practice flag, or the item id, to the optional TopicRowListener. setLoading writes back
 * into the bound row.
 */
package app.comments.ui

import android.view.View
import android.widget.RelativeLayout
import app.R
import app.databinding.ItemTopicBinding
import app.extensions.invokeIf
import app.course.mapping.orFalse
import app.extensions.orTrue
import app.paging.Identifiable
import app.purchases.ui.ActionClickListener
import app.purchases.ui.PlanClickListener
import app.theme.badges.BadgeStyles
import app.ui.bindings2.AvatarView
import app.ui.bindings2.ProfileActions
import app.ui.setGone
import app.ui.setVisible
import app.url.ImageUrlResolver
import app.util.formatCompactNumber
import app.util.unboxOrZero
import app.viewholder5.BaseViewHolder
import coil.load
import coil.transform.CircleCropTransformation
import org.dalririx.community.presentation.view.customviews.TopicLikesCountView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TopicItemViewHolder(
  private val view: View,
  val listener: TopicRowListener?
) : BaseViewHolder<Identifiable>(view), KoinComponent, ProfileActions {

  companion object {
    const val ZERO = 0
  }

  private val styleResolver by inject<BadgeStyles>()
  private val avatarUrlResolver by inject<ImageUrlResolver>()
  private val binding = ItemTopicBinding.bind(view)

  /** The topic's translated text, which the translate action toggles. */
  val translatedContentView get() = binding.translatedTopicContent

  /**
   * Casts the base holder's current item; the bind code reads it through safe calls, with orTrue,
   * orFalse or unboxOrZero for defaults.
   */
  private val topic: TopicRow?
    get() = item as TopicRow?

  override fun bindItem(item: Identifiable) {
    // Throws ClassCastException if any other Identifiable is bound.
    val topicRow = item as TopicRow

    val lines = topicRow.content.orEmpty()
    with(binding.translatedContent) {
      bind(
        language = topicRow.language,
        content = lines,
        contentListener = this@TopicItemViewHolder,
        translationView = this@TopicItemViewHolder.binding.translatedTopicContent,
        level = this@TopicItemViewHolder.context.resources.getDimension(R.dimen.dp_50).toInt()
      )
    }

    with(binding.role) {
      // A null topic or practice flag counts as visible.
      val isVisible = topic?.isPractice.orTrue()
      visibility = if (isVisible) View.VISIBLE else View.GONE
      text = topic?.courseNumber
        .let {
          if (it.isNullOrBlank()) {
            view.resources.getString(R.string.unit_number, topic?.practiceNumber)
          } else {
            view.resources.getString(R.string.unit_course_number,
              topic?.courseNumber,
              topic?.practiceNumber)
          }
        }
    }

    binding.target.apply {
      // Shown when the topic is locked, and also when the lock flag is null.
      val isVisible = topic?.isLocked.orTrue()
      visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    val user = topicRow.user
    with(binding.badge) {
      // Null teacher or plus flags count as false; when the resolver returns no style, the badge
      // is hidden.
      val tagStyle = styleResolver.getStyle(user?.isTeacher.orFalse(), user?.isPlus.orFalse())
      when (tagStyle) {
        null -> setGone()
        else -> {
          setTagStyle(tagStyle)
          setVisible()
        }
      }
    }

    binding.title.text = topicRow.title

    // A missing avatar URL is resolved as an empty string at the lowest size.
    val avatarUrl = avatarUrlResolver.getUrl(user?.avatarUrl.orEmpty(), ImageUrlResolver.Size.LOWEST)
    binding.avatar.load(avatarUrl) {
      crossfade(true)
      placeholder(R.drawable.default_avatar)
      transformations(CircleCropTransformation())
    }

    binding.permalink.text = user?.permalink

    with(binding.commentsCount) {
      // A null count unboxes to 0, so this view shows only when there is at least one comment.
      val isVisible = topic?.commentsCount.unboxOrZero() > ZERO
      if (isVisible) {
        setVisible()
        setCommentsCount(topic?.commentsCount.unboxOrZero())
        // A null lock flag is passed as locked.
        bindPost(topic?.latestPost, topic?.isLocked.orTrue())
      } else {
        setGone()
      }
    }

    with(binding.likesCount) {
      val isVisible = topic?.likesCount.unboxOrZero() > ZERO
      if (isVisible) {
        setVisible()
        topic?.let { row ->
          row.latestVotes?.also { users ->
            val votes = row.likesCount.unboxOrZero()
            // Clearing first keeps avatars from a previously bound row from piling up when the
            // holder is reused.
            this.binding?.tracker?.removeAllViews()
            this.binding?.topicsLike?.text = votes.formatCompactNumber()

            // At most five voter avatars are shown
            (0 until votes.coerceIn(0, 5)).forEach { index ->
              val voter = users.getOrNull(index)
              this.binding?.let { likesBinding ->
                addAvatar(likesBinding.tracker, voter?.avatarUrl.orEmpty(), index)
              }
            }
          }
        }
      } else {
        setGone()
      }
    }

    binding.root.setOnClickListener {
      listener?.onRowClicked(topicRow.topicId, topicRow.isPractice.orFalse())
    }
    // The translated content and the avatar get listeners of kind 2 that hold this holder and the
    // row.
    binding.translatedContent.setOnClickListener(ActionClickListener(this, 2, topicRow))
    binding.avatar.setOnClickListener(PlanClickListener(this, 2, topicRow))
    binding.translatedContent.setTranslatedContent(topicRow.translatedContent)

    invokeIf(topicRow.translationRecovered && !topicRow.initialContentShown) {
    }
  }

  private fun TopicLikesCountView.addAvatar(tracker: RelativeLayout, avatarUrl: String, index: Int) {
    val margin = resources.getDimension(R.dimen.comments_avatar_margin).toInt()
    // Each avatar is shifted by one avatar size per index; index 2 starts at the margin plus twice
    // comments_avatar_size.
    val leftPosition =
      margin + resources.getDimension(R.dimen.comments_avatar_size).toInt() * index
    val rightMargin = resources.getDimension(R.dimen.comments_avatar_margin_end).toInt()

    val avatarView = AvatarView(context)
    val width = resources.getDimension(R.dimen.comments_avatar_height_circular).toInt()
    val height = resources.getDimension(R.dimen.comments_avatar_width_circular).toInt()
    val layoutParams = RelativeLayout.LayoutParams(width, height).apply {
      marginStart = leftPosition
      marginEnd = rightMargin
    }
    avatarView.layoutParams = layoutParams
    avatarView.setImage(avatarUrl)
    tracker.addView(avatarView)
  }

  /**
   * Action clicks open the row, just as tapping the row does.
   */
  override fun onActionClick(imageView: View, action: String?) {
    listener?.onRowClicked(topic?.topicId, topic?.isPractice.orFalse())
  }

  override fun onClose() {
    // Close and retry pass the adapter item id together with the topic id.
    listener?.onDismissError(getItemId(), topic?.topicId)
  }

  override fun onDismiss() {
    listener?.onRowClicked(topic?.topicId, topic?.isPractice.orFalse())
  }

  override fun onRetry() {
    listener?.onRetry(getItemId(), topic?.topicId)
  }

  /**
   * Stores the flag on the bound row rather than on the view; bind checks it together with
   * translationRecovered.
   */
  override fun setLoading(value: Boolean) {
    topic?.initialContentShown = value
  }

}
