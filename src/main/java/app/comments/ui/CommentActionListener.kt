package app.comments.ui

import android.view.View

/**
 * Told when an image of a post carousel is tapped, with or without the tapped view for the
 * shared-element transition.
 */
interface CommentActionListener {
    fun onImageClicked(url: String?)
    fun onImageClickedWithView(imageView: View, url: String?)

    /** The author [userId] of an image was tapped; an image without an author gives null. */
    fun onTagClick(userId: String?)

    /** The author's avatar [view] of a post was tapped: opens [userId]'s profile, as a tag tap does. */
    fun onAvatarClick(view: View, userId: String) = onTagClick(userId)
}
