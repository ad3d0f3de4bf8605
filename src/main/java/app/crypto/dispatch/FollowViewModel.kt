/*
 * Follows or unfollows a user in the background and records an analytics event once the call
 * emits. setFollowing picks the follow or unfollow dependencies, runs the call on their schedulers
 * and keeps the subscription in disposables. The event carries the id the call emits, not the one
 * passed in.
 */
package app.crypto.dispatch

import app.analytics6.AnalyticsHolder
import analytics.AnalyticsEvents
import app.logging.Logger
import base.BaseViewModel
import rx.RxUtils
import social.SocialUserActionDependencies
import social.SocialUserDependencies

open class FollowViewModel(
    private val followUser: SocialUserDependencies,
    private val unFollowUser: SocialUserActionDependencies,
    private val socialTracker: AnalyticsHolder,
    private val logger: Logger,
) : BaseViewModel() {

    /**
     * Each call starts a new subscription, and nothing here cancels an earlier one for the same
     * user.
     */
    open fun setFollowing(userHexId: String, following: Boolean) {
        if (following) {
            disposables.add(
                RxUtils.applySchedulers(RxUtils.wrap(followUser.repository.follow(userHexId)), followUser.schedulers)
                    .subscribe { followedUserId -> trackFollowed(followedUserId) }
            )
        } else if (!following) {
            disposables.add(
                RxUtils.applySchedulers(RxUtils.wrap(unFollowUser.repository.unfollow(userHexId)), unFollowUser.schedulers)
                    .subscribe { unfollowedUserId -> trackUnfollowed(unfollowedUserId) }
            )
        }
    }

    fun trackFollowed(followedId: String) {
        socialTracker.eventTracker.track(
            AnalyticsEvents,
            "user_followed",
            Pair("followed_user_id", followedId),
        )
    }

    /**
     * Uses the same followed_user_id key as trackFollowed, so the two events differ only by name.
     */
    fun trackUnfollowed(unfollowedId: String) {
        socialTracker.eventTracker.track(
            AnalyticsEvents,
            "user_unfollowed",
            Pair("followed_user_id", unfollowedId),
        )
    }

    /** The logger, under the name the follow callbacks use. */
    val loggerHandler: Logger get() = logger
}
