package app.profile.labels

import app.social.SocialUser
import lesson.ui.LessonHeaderView

/** A tap on a follower row opens that user's profile: the follow lists take it as their title. */
internal fun LessonHeaderView.onProfileClick(userId: String) = showTitle(userId)

/**
 * A tap on a follower row's button follows the user, or stops following one already followed;
 * the row keeps the new state.
 */
internal fun LessonHeaderView.onFollowButtonClick(user: SocialUser) {
    user.isFollowing = !user.isFollowing
    showStatus(user.id, user.isFollowing)
}
