/*
 * Binds one post row into a list item and wires its taps to `CommentsCallbacks`. `bind` takes the
 * first text content item (`itemType` 0) and adds a trailing marker when there are more. It passes
 * that text to the inherited translated-topic binding, loads the author's avatar as a circle with
 * Coil, and fills the permalink, relative time, badge, comment and like buttons and the image
 * grid. Button states, counts and images are read from `currentItem` cast to `PostRow`, while the
 * text, user and click handlers use the `item` passed in. The like button goes through
 * `RowActionListener`, and the other taps go straight to the listener.
 */
package app.comments.ui

import android.view.View
import databinding.LessonRowBinding as CallbackAdapter
import app.util.orZero
import app.course.mapping.Closeables
import app.course.mapping.invokeIf
import app.course.mapping.orFalse
import app.theme.badges.BadgeStyles
import app.ui.setGone
import app.ui.setVisible
import app.url.ImageUrlResolver
import app.util.unboxOrZero
import app.util3.RelativeDateFormatter
import app.paging.Identifiable
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import org.koin.core.component.inject

class PostRowViewHolder(
    view: View, val listener: CommentsCallbacks
) : TranslatedTopicViewHolder<Identifiable>(view, listener) {

    /**
     * Built once per holder from the row view; every view touched in `bind` comes from this
     * binding.
     */
    private val binding: CallbackAdapter = CallbackAdapter.bind(view)

    /**
     * Koin `inject` delegates are lazy, so each helper is resolved on first use in `bind`.
     */
    private val timeFormatter by inject<RelativeDateFormatter>()
    private val tagStyleResolver by inject<BadgeStyles>()
    private val imageUrlResolver by inject<ImageUrlResolver>()

    /** The row's like button, which the like handler animates. */
    val likeButton: org.dalririx.buttons.LikeButton get() = binding.likeButton

    /** A click on the row opens its post, as a click on its header does. */
    fun onClicked() {
        (item as? PostRow)?.let { listener.onClickTopic(it) }
    }

    override fun bind(item: Identifiable) {
        item as PostRow


        // For content typed 1, 0, 0 the text is the first type-0 `descriptionMd`, and the two
        // type-0 items make `contents.size` 2, so "<br/>..." is appended; null content gives empty
        // text and no marker.
        var text = item.content?.firstOrNull { content ->
            content.itemType == 0
        }?.descriptionMd.orEmpty()

        val contents = item.content?.filter { content ->
            content.itemType == 0
        }

        if (contents != null && contents.size > 1) {
            text += "<br/>..."
        }

        with(binding) {
            // Hands the assembled text to the inherited binding together with the two views it
            // fills.
            bind(translatedTopicView, readMoreView, text)

            val user = item.user

            // A missing user or avatar still calls the resolver, with an empty string, at the
            // lowest image size.
            val avatar = imageUrlResolver.resolve(
                user?.avatarUrl.orEmpty(), ImageUrlResolver.ImageSize.LOWEST
            )
            // The same drawable serves as placeholder and as error image
            Coil.imageLoader(avatarView.context).enqueue(ImageRequest.Builder(avatarView.context).apply {
                data(avatar)
                target(avatarView)
                crossfade(true)
                placeholder(2131231415)
                transformations(CircleCropTransformation())
                error(2131231415)
            }.build())
            permalinkView.text = user?.permalink
            // A null `createdAt` becomes 0 before it is formatted.
            timeView.text = timeFormatter.formatRelativeTime(item.createdAt?.toLong().orZero())

            // Missing user flags count as false; a null badge hides the tag view entirely.
            val badge = tagStyleResolver.pickBadge(
                isTeacher = user?.isTeacher.orFalse(),
                isPlus = user?.isPlus.orFalse(),
            )
            if (badge == null) {
                tagView.setGone()
            } else {
                tagView.setTagStyle(badge)
                tagView.setVisible()
            }

            commentButton.setVisible()
            // A closed topic disables both the comment and the like button; a null `currentItem`
            // leaves them enabled because `orFalse` yields false.
            commentButton.isEnabled = !(currentItem as PostRow?)?.isTopicClosed.orFalse()
            commentButton.setCommentsCount((currentItem as PostRow?)?.postCount.unboxOrZero())

            likeButton.setVisible()
            likeButton.isEnabled = !(currentItem as PostRow?)?.isTopicClosed.orFalse()
            likeButton.isSelected = (currentItem as PostRow?)?.votedByUser.orFalse()
            likeButton.setLikesCount((currentItem as PostRow?)?.likesCount.unboxOrZero())


            val topicContents = (currentItem as PostRow?)?.content?.filter { content ->
                content.itemType == 0
            }

            // With no text content, both the read-more view and the translated text view are
            // hidden.
            if (!topicContents.isNullOrEmpty()) {
                readMoreView.setVisible()
            } else {
                readMoreView.setGone()
                translatedTopicView.setGone()
            }


            val images = Closeables.imagesOf((currentItem as PostRow?)?.content)

            if (images.isNotEmpty()) {
                imagesGridView.setVisible()
                imagesGridView.setImagesView(images)
            } else {
                imagesGridView.setGone()
            }

            // The featured icon shows only when editing is enabled, and its click opens the
            // actions for this topic.
            featuredIconView.visibility = if (item.isEditEnabled) View.VISIBLE else View.GONE

            receiver.setOnClickListener {
                listener.onClickTopic(item)
            }
            readMoreView.setOnClickListener { listener.onCommentSelected(item) }
            likeButton.setOnClickListener {
                // Like clicks go through `RowActionListener` with this holder, whose `likeButton`
                // the handler animates, and action index 0.
                RowActionListener(this@PostRowViewHolder, 0, item).onClick(it)
            }
            commentButton.setOnClickListener {
                listener.onCommentSelected(item)
            }
            avatarView.setOnClickListener {
                listener.onClickTopic(item)
            }
            featuredIconView.setOnClickListener {
                listener.onSelectActionsTopic(item)
            }
            imagesGridView.setOnImageClickListener { _, _ ->
                listener.onCommentSelected(item)
            }
            invokeIf({
                recoverTranslatedTopic()
            }, item.translationRecovered)
        }
    }
}
