/*
 * Binds a SocialUserRow to a follower row: debounced follow and profile clicks go to the
 * ProfileClickListener, the follow button's visibility and state come from the row, a
 * circle-cropped avatar is loaded and the name texts are filled. The image URL resolver is
 * injected lazily through Koin and looked up on first bind. Each bind overwrites every listener
 * and view it touches, so a recycled holder keeps nothing of its earlier row.
 */
package app.profile.labels

import android.view.View
import androidx.core.view.isVisible
import app.course.handlers.FollowerRowBinding
import app.follow2.FollowingStateMappers
import app.support.ProfileClickListener
import app.ui.setDebouncedClickListener
import app.url.ImageUrlResolver
import app.viewholder5.BaseViewHolder
import coil.dispose
import coil.load
import coil.transform.CircleCropTransformation
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FollowerViewHolder(
    private val rootView: View,
    private val listener: ProfileClickListener
) : BaseViewHolder<SocialUserRow>(rootView), KoinComponent {

    private val binding = FollowerRowBinding.bind(rootView)

    private val currencyFormatterLazy: Lazy<ImageUrlResolver> = inject()

    override fun bindItem(item: SocialUserRow) {
        val user = item.socialUser

        binding.followButton.setDebouncedClickListener(500L) {
            listener.onFollowButtonClick(user)
        }

        // Only the id is captured by the profile click lambda, not the whole user.
        val userId = user.id
        binding.root.setDebouncedClickListener(500L) {
            listener.onProfileClick(userId)
        }

        val isFollowing = user.isFollowing
        binding.followButton.apply {
            isVisible = item.mustShowFollowButton
            followingState = FollowingStateMappers.toFollowingState(isFollowing)
        }

        val imageView = binding.avatar
        // Cancels any Coil request still running on this recycled view, so an earlier row's avatar
        // cannot arrive after the new request.
        imageView.dispose()

        // The first access of the lazy value triggers the Koin lookup; the URL is resolved at the
        // LOWEST size.
        val imageUrl = currencyFormatterLazy.value.resolve(
            input = user.avatarUrl,
            style = ImageUrlResolver.ImageSize.LOWEST
        )

        imageView.load(imageUrl) {
            placeholder(R.drawable.img_avatar_profile_default)
            crossfade(true)
            error(R.drawable.img_avatar_profile_default)
            transformations(CircleCropTransformation())
        }

        binding.permalinkText.text = user.permalink
        binding.fullNameText.text = user.fullNameOrPermalink
    }
}
