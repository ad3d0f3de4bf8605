package app.comments.ui

import app.paging.Labeled
import kotlinx.parcelize.Parcelize

/** Row that displays the like/comment counts of a topic */
@Parcelize
data class TopicLikeCommentRow(
  val likesCount: Int,
  val commentsCount: Int,
  val votedByUser: Boolean,
  val isLocked: Boolean,
  var animateVote: Boolean = false
) :
  Labeled {
  override val layoutId: Int
    get() = R.layout.item_button_secondary
  /**
   * Data-class hash, so this id changes whenever any field changes, animateVote included.
   */
  override val stableId: Int
    get() = hashCode()
  /**
   * Every instance shares this same key.
   */
  override val itemKey: String
    get() = TopicLikeCommentRow::class.java.simpleName

  /** The like state, under the names the like button's binding reads it by: locked while its like request runs. */
  val isLiked: Boolean get() = votedByUser
  val isLikeLoading: Boolean get() = isLocked
  var animateLike: Boolean
    get() = animateVote
    set(value) {
      animateVote = value
    }
}
