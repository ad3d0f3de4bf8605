/*
 * Parcelable data for one topic row. Most fields are optional with defaults, but topicId,
 * language, translatedContent, user and isLocked must be given.
 */
package app.comments.ui

import app.paging.Labeled
import kotlinx.parcelize.Parcelize
import org.dalririx.courses_core.domain.entities.Content
import org.dalririx.courses_core.domain.entities.LatestPost
import org.dalririx.courses_core.domain.entities.User

@Parcelize
data class TopicRow(
  val topicId: String,
  val language: String,
  val translatedContent: List<Content>,
  val translationRecovered: Boolean = false,
  override val title: String = "",
  val likesCount: Int? = null,
  val commentsCount: Int? = null,
  val votedByUser: Boolean? = null,
  val isPractice: Boolean? = null,
  val courseNumber: String? = null,
  val practiceNumber: String? = null,
  val latestPost: LatestPost? = null,
  val createdAt: Int? = null,
  val content: List<Content>? = null,
  val user: User?,
  val latestVotes: List<User>? = null,
  val isLocked: Boolean,
  var initialContentShown: Boolean = true
) :
  Labeled {
  override val layoutId: Int
    get() = R.layout.item_review
  /**
   * The data-class hashCode covers every constructor property, including the mutable
   * initialContentShown, so flipping that flag changes stableId.
   */
  override val stableId: Int
    get() = hashCode()
  /**
   * Unlike stableId, the key stays fixed for a topic while its content or counts change.
   */
  override val itemKey: String
    get() = this.topicId
}
