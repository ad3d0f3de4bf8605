/*
 * Models one comment as a parcelable list row and renders it. CommentRowDelegate inflates the row
 * layout into a CommentViewHolder, whose constructor finds every required child through bindView;
 * bindItem then fills those views from the comment and the row's flags. Binding shows either the
 * original markdown body or the translated text, and asks the listener for a translation when
 * translation is enabled but none is present. Avatar, like and expansion visibility come from the
 * authentication and full-comment flags.
 */
package app.projectviewer

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.comments.ui.ItemClickListener
import app.comments.ui.RowActionListener
import app.comments.ui.RowClickListener2
import app.comments.ui.RowClickListener3
import app.comments.ui.ViewActionListener
import app.course.mapping.CommonUtils
import app.extensions.showEndFrame
import app.extensions.showStartFrame
import app.util.unboxOrZero
import app.markdown.di.MarkdownQualifiers
import app.paging.Identifiable
import app.paging.Labeled
import app.secondlevel.ViewClickListener
import app.ui.setGone
import app.ui.setInvisible
import app.ui.setVisible
import app.url.ImageUrlResolver
import app.util.formatCompactNumber
import app.util.isNonZero
import app.util3.RelativeDateFormatter
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder
import adapters.CommentRowListener
import coil.load
import coil.transform.CircleCropTransformation
import com.airbnb.lottie.LottieAnimationView
import commentbinding.CommentRowBinding
import comments.model.Comment
import kotlinx.parcelize.Parcelize
import io.noties.markwon.Markwon
import org.dalririx.profile_view.ProfileUserNameView
import org.dalririx.view_more.ViewMoreTextView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Parcelize
data class ProjectViewerOneCommentRow(
  val comment: Comment,
  val translatedContent: String? = null,
  val isAuthenticated: Boolean,
  val isFullComment: Boolean,
  val shouldShowTranslationOption: Boolean,
  val isTranslationEnabled: Boolean,
  val isCurrentUserComment: Boolean
) : Labeled, Parcelable {
  /**
   * The binding is built in the constructor, so a layout missing any required child fails when the
   * holder is created, not at bind time.
   */
  class CommentViewHolder(
    view: View,
    val listener: CommentRowListener
  ) : BaseViewHolder<Identifiable>(view), KoinComponent {

    val binding = bindView(view)

    /**
     * Markwon is looked up under this qualifier; it, the date formatter and the URL resolver are
     * each resolved by Koin on first value access and then kept.
     */
    private val markwonQualifier = MarkdownQualifiers.defaultMarkwonQualifier

    private val numberFormatterLazy = inject<RelativeDateFormatter>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val textRendererLazy = inject<Markwon>(markwonQualifier, LazyThreadSafetyMode.SYNCHRONIZED)

    private val avatarLazy = inject<ImageUrlResolver>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /** The row this holder shows, or null before its first bind. */
    val currentOrNull: Identifiable? get() = boundItem

    /**
     * Casts the item, so any other type throws ClassCastException. Text and the translate button
     * are set first, then header, image and likes, then the flag-dependent visibility, then click
     * listeners built with the current row.
     */
    override fun bindItem(item: Identifiable) {
      item as ProjectViewerOneCommentRow
      binding.apply {
        with(item) {
          // Four outcomes. With the option hidden, the original markdown shows and the button is
          // gone. When enabled with a non-empty translation, the translated markdown shows with a
          // view-original button. When enabled with no translation yet, the only step is to call
          // onTranslate. When shown but not enabled, the original markdown shows with a
          // view-translation button.
          if (shouldShowTranslationOption) {
            translateButton.setVisible()
            with(translateButton) {
              if (isTranslationEnabled) {
                if (!translatedContent.isNullOrEmpty()) {
                  contentView.fullText = null
                  textRendererLazy.value.setMarkdown(contentView, translatedContent)
                  setText(context.getString(R.string.view_original_action))
                  setOnClickListener(ShowOriginalCommentListener(this@CommentViewHolder, item))
                } else {
                  // Content and button label stay as they are; the listener gets the adapter
                  // position and the comment id, or an empty string when the id is null.
                  listener.onTranslate(this@CommentViewHolder.adapterPosition, comment.id.orEmpty())
                }
              }
              else if (!isTranslationEnabled) {
                val originalText = comment.bodyMd.orEmpty()
                contentView.fullText = null
                textRendererLazy.value.setMarkdown(contentView, originalText)
                setText(context.getString(R.string.view_translation_action))
                setOnClickListener(ViewClickListener(this@CommentViewHolder, 4, item))
              }
            }
          } else {
            contentView.fullText = null
            textRendererLazy.value.setMarkdown(contentView, comment.bodyMd.orEmpty())
            translateButton.setGone()
          }

          // A null user gives a null name and false teacher and plus flags.
          userName.setUserName(comment.user?.fullNameOrPermalink)
          userName.setIsTeacher(comment.user?.isTeacher ?: false)
          userName.setIsPlus(comment.user?.isPlus ?: false)

          // A null createdAt stays null through the safe call and is handed to unboxOrZero before
          // formatting.
          dateView.text = numberFormatterLazy.value.formatRelativeTime(comment.createdAt?.toLong().unboxOrZero())

          // A null avatar URL reaches the resolver as an empty string; Coil crops the image to a
          // circle, shows the default avatar while loading and on failure, and avoids hardware
          // bitmaps.
          val avatarUrl = avatarLazy.value.resolve(comment.user?.avatarUrl.orEmpty(), ImageUrlResolver.ImageSize.LOWEST)
          likeIcon.load(avatarUrl) {
            transformations(CircleCropTransformation())
            placeholder(R.drawable.default_user_avatar_80x80)
            error(R.drawable.default_user_avatar_80x80)
            allowHardware(false)
          }

          // The more-options button is hidden on the current user's own comment.
          showMore.visibility = if (isCurrentUserComment) View.GONE else View.VISIBLE

          if (comment.votedByUser) {
            likesAnimationView.showEndFrame()
          } else if (!comment.votedByUser) {
            likesAnimationView.showStartFrame()
          }
          // Sets the counter text and a first visibility, which the branches below may hide or
          // show again.
          updateLikesCounter(comment.votesCount)

          // The four branches cover every combination of the two flags. For example, a signed-out
          // preview hides avatar, animation and counter and makes the content clickable, while a
          // signed-in preview keeps the animation but makes the counter invisible.
          when {
            isAuthenticated and isFullComment -> {
              likesAnimationView.setVisible()
              // The counter is shown only when the votesCount of the currentOrNull row passes
              // isNonZero; otherwise the visibility from updateLikesCounter stands.
              CommonUtils.invokeIf({
                likesCounter.setVisible()
              }, (currentOrNull as ProjectViewerOneCommentRow?)?.comment?.votesCount.isNonZero())
              avatar.setVisible()
              // Full comments lift the line limits and expand the text, request layout so the
              // expanded size is measured, and pad the root horizontally by default_margin.
              contentView.collapsedMaxLines = Int.MAX_VALUE
              contentView.maxLines = Int.MAX_VALUE
              contentView.isExpanded = true
              contentView.requestLayout()
              context.resources.getDimension(R.dimen.default_margin).toInt().let { margin ->
                parent.setPadding(margin, 0, margin, 0)
              }
            }
            isAuthenticated and !isFullComment -> {
              contentView.setOnClickListener(ViewActionListener(this@CommentViewHolder, 5))
              likesAnimationView.setVisible()
              likesCounter.setInvisible()
              avatar.setGone()
            }
            !isAuthenticated and isFullComment -> {
              avatar.setGone()
              likesAnimationView.setGone()
              likesCounter.setGone()
              contentView.collapsedMaxLines = Int.MAX_VALUE
              contentView.maxLines = Int.MAX_VALUE
              contentView.isExpanded = true
              contentView.requestLayout()
              context.resources.getDimension(R.dimen.default_margin).toInt().let { margin ->
                parent.setPadding(margin, 0, margin, 0)
              }
            }
            !isAuthenticated and !isFullComment -> {
              contentView.setOnClickListener(ViewActionListener(this@CommentViewHolder, 5))
              avatar.setGone()
              likesAnimationView.setGone()
              likesCounter.setGone()
            }
          }

          likeIcon.setOnClickListener(RowActionListener(item, 5, this@CommentViewHolder))
          likesAnimationView.setOnClickListener(RowClickListener2(this@CommentViewHolder, 4, item))
          showMore.setOnClickListener(ItemClickListener(this@CommentViewHolder, 4, item))

          // Only full comments get an avatar click listener.
          if (isFullComment) {
            avatar.setOnClickListener(RowClickListener3(this@CommentViewHolder, 2, item))
          }
        }
      }
    }

    /**
     * Public, so the counter can be refreshed without a full bind. A count of 0 or null makes the
     * counter invisible, which keeps its space; the text is the compact form, or null for a null
     * count. For example, 0 gives an invisible counter holding the compact form of 0.
     */
    fun updateLikesCounter(votesCount: Int?) {
      binding.apply {
        if (votesCount == 0 || votesCount == null) {
          likesCounter.setInvisible()
        } else {
          likesCounter.setVisible()
        }
        likesCounter.text = votesCount?.formatCompactNumber()
      }
    }
    companion object {
      const val ZERO: Int = 0
      /**
       * Looks up each required child in a fixed order, keeping in i the id being sought, so the
       * first missing child skips the rest and the throw names it. For example, with date_view
       * absent, i is R.id.date_view at the throw.
       */
      fun bindView(
        view: View
      ): CommentRowBinding {
        var i = R.id.avatar
        val avatar: TextView? = CommonUtils.findChildViewById(view, R.id.avatar) as TextView?
        if (avatar != null) {
          i = R.id.content_view
          val contentView: ViewMoreTextView? = CommonUtils.findChildViewById(view, R.id.content_view) as ViewMoreTextView?
          if (contentView != null) {
            i = R.id.date_view
            val dateView: TextView? = CommonUtils.findChildViewById(view, R.id.date_view) as TextView?
            if (dateView != null) {
              i = R.id.like_icon
              val likeIcon: ImageView? = CommonUtils.findChildViewById(view, R.id.like_icon) as ImageView?
              if (likeIcon != null) {
                i = R.id.likes_animation_view
                val likesAnimationView: LottieAnimationView? = CommonUtils.findChildViewById(view, R.id.likes_animation_view) as LottieAnimationView?
                if (likesAnimationView != null) {
                  i = R.id.likes_counter
                  val likesCounter: TextView? = CommonUtils.findChildViewById(view, R.id.likes_counter) as TextView?
                  if (likesCounter != null) {
                    // The root itself must be a ConstraintLayout, or this cast throws.
                    val parent = view as ConstraintLayout
                    i = R.id.showMore
                    val showMore: ImageView? = CommonUtils.findChildViewById(view, R.id.showMore) as ImageView?
                    if (showMore != null) {
                      i = R.id.translate_button
                      val translateButton: TextView? = CommonUtils.findChildViewById(view, R.id.translate_button) as TextView?
                      if (translateButton != null) {
                        i = R.id.userName
                        val userName: ProfileUserNameView? = CommonUtils.findChildViewById(view, R.id.userName) as ProfileUserNameView?
                        if (userName != null) {
                          return CommentRowBinding(
                            avatar, contentView, dateView,
                            likeIcon, likesAnimationView, likesCounter,
                            parent, showMore, translateButton,
                            userName
                          )
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(i))
      }
    }
  }
  /**
   * Inflates the layout for its view type and wraps it in a CommentViewHolder that shares the
   * given listener.
   */
  class CommentRowDelegate(
    @LayoutRes viewType: Int,
    private val listener: CommentRowListener
  ) : ViewHolderFactory<Labeled>(viewType) {
    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<Identifiable> {
      return CommentViewHolder(inflate2(viewGroup), listener)
    }
  }
  /**
   * The comment_row layout serves as this row's view type.
   */
  override val id: Int = R.layout.comment_row

  /**
   * Data-class hash over all constructor properties, so rows that differ only in translation or a
   * flag usually get different stable ids.
   */
  override val stableId: Int = hashCode()

  override val title: String
    get() = comment.id ?: throw IllegalStateException("The row should have a unique id")
}
