/*
 * Implements SocialRepository by passing each call to the list data source and exposing the event
 * registry it was given. The two observe methods wrap the same data-source calls that follow and
 * unfollow make, each paired with a callback that holds this repository. The fetch methods return
 * the data source's Single unchanged.
 */
package app.social.data

import analytics3.EventStreamRegistry
import app.adapters.CallbackDispatcher
import app.callbacks2.MultiCallback
import app.lists.ListRepository
import app.social.SocialUserPaginatedResponse
import io.reactivex.rxjava3.core.Single
import operators.DoOnNextObservable

class SocialRepositoryImpl(
    val followingEventChanges: EventStreamRegistry,
    val socialRemoteDataSource: ListRepository
): SocialRepository {

    /** The follow-change channels, under the names the follow callbacks read them by. */
    val eventBus: EventStreamRegistry get() = followingEventChanges
    /**
     * Second alias for the same registry; both getters return followingEventChanges, so they can
     * never point at different registries.
     */
    val channels: EventStreamRegistry get() = followingEventChanges

    /**
     * Wraps fetchUserLists, the call follow also makes, in a DoOnNextObservable with a
     * CallbackDispatcher that is handed this repository.
     */
    override fun observeFollowingEvents(userId: String): DoOnNextObservable<*> {
        return DoOnNextObservable(socialRemoteDataSource.fetchUserLists(userId), CallbackDispatcher(this, 24))

    }

    /**
     * Counterpart on fetchUserListSummaries, the call unfollow makes, with a MultiCallback that
     * holds this repository.
     */
    override fun observeFollowerEvents(userId: String): DoOnNextObservable<*> {
        return DoOnNextObservable(socialRemoteDataSource.fetchUserListSummaries(userId), MultiCallback(this, 25))
    }

    /**
     * Page, pageSize and endCursor all go unchanged to fetchListCoursesPage.
     */
    override fun fetchFollowing(page: Int, pageSize: Int, endCursor: String): Single<SocialUserPaginatedResponse> {
        return socialRemoteDataSource.fetchListCoursesPage(page, pageSize, endCursor)
    }

    override fun fetchFollowers(page: Int, pageSize: Int, endCursor: String): Single<SocialUserPaginatedResponse> {
        return socialRemoteDataSource.fetchListCourses(page, pageSize, endCursor)
    }

    override fun fetchHandle(userId: Int): Single<String> {
        return socialRemoteDataSource.fetchListDetail(userId)
    }

    override fun hasUpdates(userId: Int): Single<Boolean> {
        return socialRemoteDataSource.fetchListDetailNetworkOnly(userId)
    }

    /** The follow mutation answers true or fails; the answer is then the user's id. */
    override fun follow(userId: String): Single<String> =
        socialRemoteDataSource.fetchUserLists(userId).map { userId }

    /**
     * As with follow, the result is replaced by the userId passed in, so callers get back that id;
     * an error from the data source passes through map untouched.
     */
    override fun unfollow(userId: String): Single<String> =
        socialRemoteDataSource.fetchUserListSummaries(userId).map { userId }
}
