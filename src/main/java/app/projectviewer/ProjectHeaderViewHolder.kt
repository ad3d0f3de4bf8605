/*
 * Fills a project header cell with the project name, the author's name and round avatar, a course
 * tag, and the follow and arrow controls. Each bind sets every one of these views and reattaches
 * the click listeners, so a recycled cell reflects only its latest row.
 */
package app.projectviewer

import android.view.View
import androidx.core.view.isVisible
import app.R
import app.databinding.ProjectHeaderBinding
import app.paging.Identifiable
import app.follow2.FollowingStateMappers
import app.ui.setDebouncedClickListener
import app.ui.setGone
import app.ui.setVisible
import app.url.ImageUrlResolver
import app.viewholder5.BaseViewHolder
import adapters.CommentRowListener
import coil.load
import coil.transform.CircleCropTransformation
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProjectHeaderViewHolder(
    private val view: View,
    val listener: CommentRowListener
) : BaseViewHolder<Identifiable>(view), KoinComponent {
    private val binding = ProjectHeaderBinding.bind(view)
    /**
     * This is a Koin Lazy, so the resolver is fetched on first use in bindItem.
     */
    private val lazyFormatter = inject<ImageUrlResolver>()


    override fun bindItem(row: Identifiable) {
        row as ProjectHeaderRow
        binding.projectName.text = row.project.name
        val name = row.project.user?.fullNameOrPermalink
        binding.username.text = name
        // Requests the avatar at the lowest size, passing an empty path when there is no user or
        // no avatar; the default image covers both loading and errors.
        binding.userPicture.load(
            lazyFormatter.value.getImageUrl(
                row.project.user?.avatarUrl ?: "",
                ImageUrlResolver.ImageSize.LOWEST
            )
        ) {
            crossfade(true)
            placeholder(R.drawable.default_userimage)
            error(R.drawable.default_userimage)
            transformations(CircleCropTransformation())
        }
        // The course tag shows only for projects with a course id.
        if (row.project.courseId != null) binding.tagView.setVisible()
        else binding.tagView.setGone()
        binding.followButton.setFollowingState(
            FollowingStateMappers.booleanToFollowing(row.project.user?.isFollowing ?: false)
        )
        // Follow is offered only on public projects owned by someone else.
        if (row.project.isPublic && !row.project.isCurrentUserProject) binding.followButton.setVisible() else binding.followButton.setGone()
        binding.arrowRight.isVisible = !row.project.isCurrentUserProject
        // The id is captured at bind time, and an empty id is passed when the project has no user.
        val userId = row.project.user?.id ?: ""
        binding.followButton.setDebouncedClickListener(500L) {
            listener.onFollowClick(userId)
        }
        binding.arrowRight.setOnClickListener {
            listener.onArrowClick()
        }
        binding.userPicture.setDebouncedClickListener(500L) {
            listener.onAvatarClick(row.project.user?.id ?: "")
        }
        binding.username.setDebouncedClickListener(500L) {
            listener.onNameClick(row.project.user?.id ?: "")
        }
    }
}
