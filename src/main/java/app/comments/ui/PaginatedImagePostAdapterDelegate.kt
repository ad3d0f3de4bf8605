/*
 * Supplies the view holder for a row that hosts a paginated image carousel for one topic. The
 * holder binds the carousel root with the topic id, the lifecycle owner and the image-post view
 * model, and registers itself as the carousel's CommentActionListener. Carousel taps become
 * CommentsCallbacks calls: a plain image tap goes to onEditClick, a tag tap opens a profile, and a
 * tap that carries its view builds a scene-transition bundle and full-screen viewer parameters
 * from the carousel's current lists.
 */
package app.comments.ui

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import app.databinding.PaginatedCarouselViewBinding
import app.paging.Identifiable
import app.paging.Labeled
import app.topic.ImagePostsViewModel
import app.ui.makeSceneTransitionBundle
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder
import community.fullscreen.CommunityFullScreenImageInfo
import community.fullscreen.CommunityFullScreenViewerParams

class PaginatedImagePostAdapterDelegate(
    viewId: Int,
    private val listener: CommentsCallbacks?,
    private val lifecycleOwner: LifecycleOwner,
    private val imagePostViewModel: ImagePostsViewModel
) : ViewHolderFactory<Labeled>(viewId) {

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> =
        PaginatedImagePostViewHolder(
            view = viewGroup.inflate(),
            listener = listener,
            lifecycleOwner = lifecycleOwner,
            imagePostViewModel = imagePostViewModel
        )

    class PaginatedImagePostViewHolder(
        private val view: View,
        private val listener: CommentsCallbacks?,
        private val lifecycleOwner: LifecycleOwner,
        private val imagePostViewModel: ImagePostsViewModel
    ) : BaseViewHolder<Identifiable>(view), CommentActionListener {

        private val carouselBinding: PaginatedCarouselViewBinding? = PaginatedCarouselViewBinding.bind(view)

        override fun bindItem(item: Identifiable) {
            item as PaginatedImagePostRow
            // The row's refresh flag is passed as forceCall, so only a row marked for refresh
            // makes the carousel reload on this bind.
            carouselBinding?.root?.bind(
                topicId = item.topicId,
                lifecycleOwner = lifecycleOwner,
                imagePostViewModel = imagePostViewModel,
                forceCall = item.shouldRefresh,
                listener = this
            )
            // The flag is cleared after binding, so a later rebind of the same row object, such as
            // after scrolling back, does not force another reload.
            item.shouldRefresh = false
        }

        override fun onImageClicked(url: String?) {
            listener?.onEditClick(url = url)
        }

        /** Opens the tapped author's profile from the screen the carousel stands in. */
        override fun onTagClick(userId: String?) {
            // Tags are ignored when the holder's context is not an AppCompatActivity or when the
            // user id is null.
            val activity = context as? AppCompatActivity ?: return
            userId?.let { navigation.ProfileNavigator(activity).openProfile(it) }
        }

        override fun onImageClickedWithView(imageView: View, url: String?) {
            (context as? AppCompatActivity)?.let { ctx ->
                val viewId = R.string.auto_tag_generated_image
                // If the context is not an AppCompatActivity, the chain stops here and no options
                // are shown.
                makeSceneTransitionBundle(ctx, imageView, viewId)
            }?.let { bundle ->
                val images = carouselBinding?.root?.currentImages
                val names = carouselBinding?.root?.currentNames
                val avatars = carouselBinding?.root?.currentAvatars
                // The position is the index of the tapped URL in the carousel's current images, or
                // 0 when it is absent: with images [a, b, c] and url b it is 1. Each image is
                // paired with the name and avatar at the same index, and shorter lists give null,
                // so with three images and two names the third entry has no name.
                listener?.showOptions(
                    options = bundle,
                    screenIntent = CommunityFullScreenViewerParams(
                        position = if (images.orEmpty().contains(url)) images.orEmpty()
                            .indexOf(url) else 0,
                        images = images.orEmpty().mapIndexed { index, s ->
                            CommunityFullScreenImageInfo(
                                avatar = avatars.orEmpty().getOrNull(index),
                                name = names.orEmpty().getOrNull(index),
                                image = s
                            )
                        }
                    )
                )
            }
        }
    }
}
