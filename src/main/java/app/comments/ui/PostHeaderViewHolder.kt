/*
 * Binds a post header row into its views: the post body with its translation, the practice tag,
 * the lock indicator, the title, the avatar, the permalink, the date and the role badge. Injected
 * services resolve the avatar URL and pick the badge style. Action callbacks go to the optional
 * CommentOptionsListener, either to show options with a scene transition or to report likes by
 * adapter position and post id. setLoading writes the row's initialContentShown flag, and bindItem
 * reads that flag when the row is bound again.
 */
package app.comments.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.theme.badges.BadgeStyles
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import common.HolderAction
import databinding.PostResultsTopicHeaderBinding
import app.ui.gone
import extensions.sceneTransitionBundle
import app.ui.setTextOrHide
import extensions.visible
import app.viewholder5.BaseViewHolder
import app.url.ImageUrlResolver
import listeners.HolderClickListener
import options.ActionsDataFactory
import org.dalririx.community.presentation.view.customviews.FullContentView
import org.dalririx.community.presentation.view.customviews.TranslatedTopicView
import org.dalririx.tags.view.TagView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.ui.bindings2.ProfileActions
import app.course.mapping.CommonUtils

class PostHeaderViewHolder
    (private val view: View, val listener: CommentOptionsListener?) :
    BaseViewHolder<PostHeaderRow>(view),
    KoinComponent,
    ProfileActions {
    private val binding: PostResultsTopicHeaderBinding = PostResultsTopicHeaderBinding.bind(view)
    private val tagSpecial: TagView = binding.specialTag
    val titleView: TextView = binding.topicTitle
    private val avatarView: ImageView = binding.avatar
    private val permalinkView: TextView = binding.permalink
    private val dateView: TextView = binding.topicDate
    private val contentView: FullContentView = binding.fullContent
    private val roleTagView: TagView = binding.roleTag
    private val translatedTopicView: TranslatedTopicView = binding.translatedTopic

    private val badgeStyleProvider: BadgeStyles by inject()

    private val avatarUrlResolver: ImageUrlResolver by inject()

    /** Shows the translation the bound row holds in place of the post's own text. */
    fun showTranslatedContent() = contentView.showTranslatedContent()


    /**
     * Populates the views from the bound row.
     */
    override fun bindItem(item: PostHeaderRow) {
        val headerRow: PostHeaderRow = item
        val postBody: FullContentView = contentView
        val content = headerRow.content
        // Missing content binds as an empty list. The holder itself, which implements
        // ProfileActions, is passed as the user argument, and the spacing dimension is cut down to
        // whole pixels.
        postBody.bind(
            locale = headerRow.language,
            content = content ?: emptyList(),
            user = this,
            translatedContentView = translatedTopicView,
            spacingSizePx = (context.resources.getDimension(2131166095)).toInt()
        )
        val isPractice = CommonUtils.orTrue(this.item?.isPractice)
        val score = tagSpecial
        score.visibility = if (isPractice) View.VISIBLE else View.GONE
        // A blank or missing course number picks the one-argument string, which holds only the
        // practice number. Otherwise both numbers fill the two-argument string.
        if (this.item?.courseNumber.isNullOrBlank()) {
            score.text = view.resources.getString(
                2131886664,
                this.item?.practiceNumber
            )
        } else {
            score.text = view.resources.getString(
                2131886663,
                this.item?.courseNumber,
                this.item?.practiceNumber
            )
        }
        val isLocked = CommonUtils.orTrue(this.item?.isLocked)
        val dataView = binding.dataView
        dataView.visibility = if (isLocked) View.VISIBLE else View.GONE
        titleView.text = headerRow.title
        val resolver = avatarUrlResolver
        val user = headerRow.user
        // A row without a user still resolves, with an empty URL at the lowest size. The
        // placeholder and error drawables below are the same, so a failed load keeps showing the
        // placeholder.
        val avatarSrc = resolver.resolve(
            imageUrl = user?.avatarUrl ?: "",
            requestedSize = ImageUrlResolver.ImageSize.LOWEST
        )
        val avatar = avatarView
        val target: ImageView = avatar
        val _imageLoader = Coil.imageLoader(target.context)
        val _imageReq = ImageRequest.Builder(target.context)
        _imageReq.data(avatarSrc)
        _imageReq.target(target)
        // The avatar is circle-cropped and cross-faded in. The request is enqueued, so the image
        // loads asynchronously and the view updates later.
        val _mappers = listOf(CircleCropTransformation())
        _imageReq.transformations(_mappers)
        _imageReq.crossfade(true)
        _imageReq.placeholder(2131231415)
        _imageReq.error(2131231415)
        _imageLoader.enqueue(_imageReq.build())
        permalinkView.text = user?.permalink
        val createdAt = headerRow.createdAt
        dateView.setTextOrHide(createdAt)
        val badge = badgeStyleProvider.pickBadge(
            isTeacher = CommonUtils.orFalse(user?.isTeacher),
            isPlus = CommonUtils.orFalse(user?.isPlus)
        )
        // A null badge hides the role tag. Otherwise the tag takes the picked style and is shown,
        // so a recycled holder doesn't keep an old visibility.
        if (badge == null) {
            roleTagView.gone()
        } else {
            val roleTag = roleTagView
            roleTag.let { it.setTagStyle(badge) }
            roleTagView.visible()
        }
        val clickListener = HolderClickListener(this, 1, headerRow)
        avatar.setOnClickListener(clickListener)
        contentView.setTranslatedContent(headerRow.translatedContent)
        // The recovery action runs only for a recovered translation whose initial content is no
        // longer shown. For example, translationRecovered true with initialContentShown false
        // triggers it, while either flag the other way skips it.
        val initialBound = headerRow.translationRecovered && !headerRow.initialContentShown
        CommonUtils.invokeIf(HolderAction(this, 2), initialBound)
    }

    // Options open only from an AppCompatActivity context, because the transition bundle is built
    // from it. The author's name and avatar fall back to empty strings when the row has no user.
    override fun onActionClick(imageView: View, relationToComment: String?) {
        val activity: AppCompatActivity? = context as? AppCompatActivity
        val optionsBundle: Bundle? = if (activity != null) {
            sceneTransitionBundle(activity, imageView, 2131886335)
        } else {
            null
        }
        optionsBundle?.run {
            listener?.showOptions(
                bundle = this,
                actionsData = ActionsDataFactory.create(
                    fullName = item?.user?.fullNameOrPermalink ?: "",
                    avatar = item?.user?.avatarUrl ?: "",
                    body = item?.content,
                    relationToComment = relationToComment,
                )
            )
        }
    }


    override fun onRetry() {
        // The listener is used as a CommentLikeListener without a cast, so CommentOptionsListener
        // must extend it. With no listener the call is skipped.
        val listener: CommentLikeListener = this.listener ?: return
        listener.onLikeAdded(
            position = adapterPosition(),
            commentId = item?.postId
        )
    }

    override fun onDismiss() {
    }

    override fun setLoading(loading: Boolean) {
        // Stores the flag on the bound row object itself, so the check in bindItem sees it the
        // next time that row is bound.
        item?.initialContentShown = loading
    }

    // Works like onRetry, but reports the like as removed.
    override fun onClose() {
        val listener: CommentLikeListener = this.listener ?: return
        listener.onLikeRemoved(
            position = adapterPosition(),
            commentId = item?.postId
        )
    }
}
