package app.comments.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.course.mapping.orFalse
import app.theme.badges.BadgeStyles
import app.ui.bindings2.ProfileActions
import app.ui.makeSceneTransitionBundle
import app.ui.setGone
import app.ui.setVisible
import app.url.ImageUrlResolver
import app.viewholder5.BaseViewHolder
import app.paging.Identifiable
import coil.load
import coil.transform.CircleCropTransformation
import community.fullscreen.buildFullScreenViewerParams
import org.dalririx.buttons.CommentButton
import org.dalririx.buttons.LikeButton
import org.dalririx.community.presentation.view.customviews.FullContentView
import org.dalririx.community.presentation.view.customviews.TranslatedTopicView
import org.dalririx.tags.view.TagView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Binds the post a post-detail screen shows above its comments (a [CommentsHeaderRow], layout
 * comments_header_row): its author, time and role tag, its content with the translation toggle, its likes and
 * its comment count. With a null listener every tap still runs but reports nothing.
 */
class CommentViewHolder(
    view: View,
    val listener: CommentsRowListener?
) : BaseViewHolder<Identifiable>(view), KoinComponent, ProfileActions {

    private val tagStyleProvider by inject<BadgeStyles>()
    private val imageUrlProvider by inject<ImageUrlResolver>()

    private val avatarView: ImageView = view.findViewById(R.id.comment_header_avatar)
    private val permalinkView: TextView = view.findViewById(R.id.comment_header_permalink)
    private val timeView: TextView = view.findViewById(R.id.comment_header_time)
    private val tagView: TagView = view.findViewById(R.id.comment_header_tag)
    private val contentView: FullContentView = view.findViewById(R.id.comment_header_content)
    private val translatedTopicView: TranslatedTopicView = view.findViewById(R.id.comment_header_translated)
    private val likeButton: LikeButton = view.findViewById(R.id.comment_header_like_button)
    private val commentButton: CommentButton = view.findViewById(R.id.comment_header_comment_button)

    private val row: CommentsHeaderRow? get() = boundItem as CommentsHeaderRow?

    override fun bindItem(item: Identifiable) {
        // Any item that is not a CommentsHeaderRow throws ClassCastException here.
        val row = item as CommentsHeaderRow
        val user = row.user

        avatarView.load(imageUrlProvider.resolve(user?.avatarUrl.orEmpty(), ImageUrlResolver.ImageSize.LOWEST)) {
            crossfade(true)
            error(R.drawable.ic_default_avatar_64dp)
            placeholder(R.drawable.ic_default_avatar_64dp)
            transformations(CircleCropTransformation())
        }
        avatarView.setOnClickListener(PostHeaderClickListener(this, row, 0))
        permalinkView.text = user?.permalink
        timeView.text = row.createdAt
        val badge = tagStyleProvider.getStyle(user?.isTeacher.orFalse(), user?.isPlus.orFalse())
        if (badge == null) {
            tagView.setGone()
        } else {
            tagView.setTagStyle(badge)
            tagView.setVisible()
        }

        // A closed topic takes no more likes; a like already given is taken back by the next tap.
        likeButton.isEnabled = !row.isLocked
        likeButton.isSelected = row.votedByUser
        likeButton.setLikesCount(row.likesCount)
        likeButton.setOnClickListener {
            if (likeButton.isSelected) listener?.onReplyClick(row.contentId) else listener?.onProfileClick(row.contentId)
        }
        commentButton.setCommentsCount(row.commentsCount)

        contentView.bind(row.language, row.content, this, translatedTopicView, context.resources.getDimension(R.dimen.paddingStandard).toInt())
        contentView.setTranslatedContent(row.translatedContent)
        // The translation takes the original's place once it was loaded and the original is no longer shown.
        if (row.translatedContent.isNotEmpty() && !row.initialContentShown) contentView.showTranslatedContent()
    }

    /** Asks for the post's translation. */
    override fun onRetry() {
        listener?.onLikeAdded(bindingAdapterPosition, row?.contentId)
    }

    /** Goes back from the translation to the original. */
    override fun onClose() {
        listener?.onLikeRemoved(bindingAdapterPosition, row?.contentId)
    }

    /** Marks whether the original content shows, so a rebound row keeps the text the user chose. */
    override fun setLoading(isLoading: Boolean) {
        row?.initialContentShown = isLoading
    }

    /** A tap on the post's text opens nothing more: the post is the one this screen shows. */
    override fun onDismiss() = Unit

    /** An image of the post was tapped: the post's images open full screen from it. */
    override fun onActionClick(view: View, url: String?) {
        val activity = context as? AppCompatActivity ?: return
        val bundle = activity.makeSceneTransitionBundle(view, R.string.transition_name_image) ?: return
        val row = row ?: return
        listener?.openFullScreenViewer(
            bundle,
            buildFullScreenViewerParams(row.user?.fullNameOrPermalink.orEmpty(), row.user?.avatarUrl.orEmpty(), row.content, url)
        )
    }
}
