/*
 * Converts a FollowState back to a boolean: FOLLOWING gives true, NOT_FOLLOWING gives false.
 */
package app.follow2

import app.ui.callbacks.FollowState

object FollowingStateToBoolean : (FollowState) -> Boolean {

    override fun invoke(followingState: FollowState): Boolean = when (followingState) {
        FollowState.FOLLOWING -> true
        FollowState.NOT_FOLLOWING -> false
    }
}
