/*
 * Binds a CommentRow into the header views: avatar, author permalink, relative time, role badge,
 * like button, lock icon and post content with its translation. The formatter, badge styles and
 * URL resolver come from Koin. Taps on the like button, lock icon and avatar go to the
 * CommentActions listener, mostly as the adapter position plus comment id. The holder also passes
 * itself as the ProfileActions callback to the content view, so image and translation taps inside
 * the content come back through onActionClick and onTranslationApiCall.
 */
package app.comments.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.util.orZero
import app.course.mapping.orFalse
import app.course.mapping.runIf
import app.paging.Identifiable
import app.theme.badges.BadgeStyles
import app.ui.bindings2.ProfileActions
import app.ui.makeSceneTransitionBundle
import app.ui.setGone
import app.ui.setVisible
import app.url.ImageUrlResolver
import app.util3.RelativeDateFormatter
import app.viewholder5.BaseViewHolder
import coil.load
import coil.transform.CircleCropTransformation
import community.fullscreen.buildFullScreenViewerParams
import org.dalririx.buttons.LikeButton
import org.dalririx.community.presentation.view.customviews.FullContentView
import org.dalririx.community.presentation.view.customviews.TranslatedTopicView
import org.dalririx.tags.view.TagView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CommentsHeaderViewHolder(
    view: View,
    val listener: CommentActions?
) : BaseViewHolder<Identifiable>(view), KoinComponent, ProfileActions {

    private val rootView = view
    /**
     * Koin's inject is lazy, so each service is resolved on first use rather than at construction.
     */
    private val timeFormatter by inject<RelativeDateFormatter>()
    private val tagStyleProvider by inject<BadgeStyles>()
    private val imageUrlProvider by inject<ImageUrlResolver>()

    /**
     * requireChildView throws at construction with the resource name, so a layout missing any of
     * these ids fails here, not during binding.
     */
    val likeButton: LikeButton = view.requireChildView(R.id.joy_vote)
    val translateLabel: TextView = view.requireChildView(R.id.translate_label)
    private val contentView: FullContentView = view.requireChildView(R.id.course_item)
    private val tagView: TagView = view.requireChildView(R.id.course_badge)
    private val lockIcon: ImageView = view.requireChildView(R.id.topic_lock)
    private val timeView: TextView = view.requireChildView(R.id.time)
    private val permalinkView: TextView = view.requireChildView(R.id.permalink)
    private val avatarView: ImageView = view.requireChildView(R.id.avatar)
    private val translatedTopicView: TranslatedTopicView = view.requireChildView(R.id.translated)

    override fun bindItem(item: Identifiable) {
        // Only CommentRow items may reach this holder; any other Identifiable throws
        // ClassCastException.
        val row = (item as CommentRow)

        // With no user the URL is built from an empty string, and the default avatar covers both
        // the loading and the failed state.
        avatarView.load(
            imageUrlProvider.resolve(row.user?.avatarUrl.orEmpty(), ImageUrlResolver.ImageSize.LOWEST)
        ) {
            crossfade(true)
            error(R.drawable.ic_default_avatar_64dp)
            placeholder(R.drawable.ic_default_avatar_64dp)
            transformations(CircleCropTransformation())
        }
        permalinkView.text = row.user?.permalink
        // createdAt is parsed as epoch value text: null becomes 0, and non-numeric text throws
        // NumberFormatException.
        timeView.text = timeFormatter.format(row.createdAt?.toLong().orZero())
        // A missing user counts as neither teacher nor plus; a null badge hides the tag view
        // entirely.
        val st = tagStyleProvider.pickBadge(
            row.user?.isTeacher.orFalse(),
            row.user?.isPlus.orFalse()
        )
        if (st == null) {
            tagView.setGone()
        } else {
            tagView.setTagStyle(st)
            tagView.setVisible()
        }

        // A closed topic hides the translate label and disables the like button, whatever the vote
        // state.
        val isLocked = row.isTopicClosed
        translateLabel.isVisible = !isLocked
        likeButton.isEnabled = !isLocked
        likeButton.isSelected = row.votedByUser
        likeButton.setLikesCount(row.likesCount)
        lockIcon.isVisible = row.isEditEnabled
        runIf({
            // The selected state decides the direction: a selected button reports an unlike
            // through onClose, an unselected one a like through onRetry.
            likeButton.setOnClickListener { if (likeButton.isSelected) onClose() else onRetry() }
        }, !isLocked)
        // The icon's visibility follows isEditEnabled, and a tap reports the comment id as an edit
        // request.
        lockIcon.setOnClickListener {
            listener?.onEditClick(row.commentId)
        }
        avatarView.setOnClickListener {
            listener?.onUserClick(row)
        }

        // The padding dimension is converted to pixels and truncated to Int; null content items
        // are bound as an empty list.
        contentView.bind(row.language, row.contentItems ?: emptyList(), this, translatedTopicView, context.resources.getDimension(R.dimen.paddingStandard).toInt())
        // The translation is always handed over, but it is shown right away only when it was
        // recovered and initialContentShown is false.
        contentView.setTranslatedContent(row.translatedContent)
        runIf({ contentView.showTranslatedContent() }, row.translationRecovered && !row.initialContentShown)
    }

    override fun onRetry() {
        // The bound item may be null here, in which case a null comment id is reported.
        listener?.onLike(currentPosition(), (item as CommentRow?)?.commentId)
    }

    override fun onClose() {
        listener?.onUnlike(currentPosition(), (item as CommentRow?)?.commentId)
    }

    /** The translation is asked for apart from the like, which [onRetry] reports. */
    override fun onTranslationApiCall() {
        listener?.onTranslateClick(currentPosition(), (item as CommentRow?)?.commentId)
    }

    override fun onDismiss() {
    }

    override fun onActionClick(imageView: View, url: String?) {
        // Returns without opening the viewer if the context is not an AppCompatActivity or no
        // transition bundle can be made.
        val activity = context as? AppCompatActivity ?: return
        val bundle = activity.makeSceneTransitionBundle(imageView, R.string.transition_name_image) ?: return
        // The viewer gets the author's full name or permalink, the avatar URL, the comment's
        // content items and the tapped image URL.
        listener?.openFullScreenViewer(
            bundle,
            buildFullScreenViewerParams(
                (item as CommentRow?)?.user?.fullNameOrPermalink.orEmpty(),
                (item as CommentRow?)?.user?.avatarUrl.orEmpty(),
                (item as CommentRow?)?.contentItems,
                url
            )
        )
    }

    /**
     * Writes the flag into the row's initialContentShown, which bindItem reads to decide whether
     * to show the translation.
     */
    override fun setLoading(loading: Boolean) {
        (item as CommentRow?)?.initialContentShown = loading
    }

    /** Shows the translation the bound comment holds in place of its own text. */
    fun showTranslatedContent() = contentView.showTranslatedContent()
}

// Looks up a direct child view and fails with the resource name when it is missing.
private fun <T : View> View.requireChildView(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: ".concat(resources.getResourceName(id)))
