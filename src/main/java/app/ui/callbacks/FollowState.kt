package app.ui.callbacks

/**
 * Whether the current user follows a user, as a follow button shows it. FollowButton reads its
 * state attribute as an ordinal here, and its default 1 matches its initial NOT_FOLLOWING.
 */
enum class FollowState {
    FOLLOWING,
    NOT_FOLLOWING
}
