/*
 * Converts a boolean into a FollowState: true gives FOLLOWING, false gives NOT_FOLLOWING.
 */
package app.follow2

import app.ui.callbacks.FollowState

object BooleanToFollowingState : (Boolean) -> FollowState {

    override fun invoke(value: Boolean): FollowState = when (value) {
        true -> FollowState.FOLLOWING
        false -> FollowState.NOT_FOLLOWING
    }
}
