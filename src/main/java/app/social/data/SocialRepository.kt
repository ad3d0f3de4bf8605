package app.social.data

import app.social.SocialUserPaginatedResponse
import io.reactivex.rxjava3.core.Single
import operators.DoOnNextObservable

/**
 * Following and follower methods mirror each other. Page fetches take a page number and a non-null
 * endCursor.
 */
interface SocialRepository {
    fun observeFollowingEvents(userId: String): DoOnNextObservable<*>
    fun observeFollowerEvents(userId: String): DoOnNextObservable<*>
    fun fetchFollowing(page: Int, pageSize: Int, endCursor: String): Single<SocialUserPaginatedResponse>
    fun fetchFollowers(page: Int, pageSize: Int, endCursor: String): Single<SocialUserPaginatedResponse>
    fun fetchHandle(userId: Int): Single<String>
    fun hasUpdates(userId: Int): Single<Boolean>

    /** Follows the user; the answer is the followed user's id. */
    fun follow(userId: String): Single<String>

    /** Unfollows the user; the answer is the unfollowed user's id. */
    fun unfollow(userId: String): Single<String>
}
