/*
 * Implements CourseRepository over plan subscriptions, and each override forwards to either the
 * remote source or the local store. The three remote plan changes (changePlan, disableAutoRenew,
 * enableAutoRenew) run through asFlow with userRepository. The pending plan and the current
 * subscription id are kept in the local store. findCourse writes that id when the user is
 * subscribed. getPlans, savePendingPlan and refresh forward to clearCache, fetchCategory and
 * observeFilterState, so changing those three also changes the interface methods built on them.
 */
package subscription

import io.reactivex.rxjava3.core.Single
import app.subscription.SubscriptionStore
import app.domain.model.PlanState
import app.domain.model.PlanPrice
import app.content3.Result
import app.rx.toResult
import app.domain.model.SubscriptionStatus
import app.domain.model.VideoData
import io.reactivex.rxjava3.core.Completable
import plus.subscription.SubscriptionRepository
import courses.api.service.CourseRepository
import app.rx.asFlow
import analytics3.EventStreamRegistry
import domain.user.UserRepository

class PlusSubscriptionRepository constructor(
    val userRepository: UserRepository,
    val plusSubscriptionRemoteDataSource: SubscriptionRepository,
    val plusSubscriptionCacheDataSource: SubscriptionStore,
    val syncEventDataSource: EventStreamRegistry
): CourseRepository {
    /**
     * Every remote change here is combined through doOnSuccess with syncEventDataSource.receiveSyncEvents,
     * the same way as in fetchCourseDetail and updateCourse.
     */
    override fun fetchCourses(userId: String, subscriptionId: String, authToken: String?) =
        (
            plusSubscriptionRemoteDataSource.changePlan(userId, subscriptionId, authToken)
                .asFlow(userRepository)
        ).doOnSuccess { syncEventDataSource.receiveSyncEvents() }

    override fun observeCategories(): Single<PlanState> {
        return plusSubscriptionCacheDataSource.getPendingSubscription()
    }


    /**
     * Reads the stored current subscription id, which findCourse writes whenever the fetched
     * status is Subscribed.
     */
    override fun observeSearchTerms(): Single<String> {
        return plusSubscriptionCacheDataSource.getCurrentSubscriptionId()
    }

    override fun fetchCourseDetail(
        subscriptionId: String,
        authToken: String?
    ) =
        (
            plusSubscriptionRemoteDataSource.disableAutoRenew(subscriptionId, authToken)
                .asFlow(userRepository)
        ).doOnSuccess { syncEventDataSource.receiveSyncEvents() }


    /**
     * Clears only the locally stored pending plan, and makes no remote call.
     */
    override fun observeFilterState(): Completable {
        return plusSubscriptionCacheDataSource.clearPendingSubscription()
    }

    override fun observeCourses(): Single<VideoData> {
        return plusSubscriptionRemoteDataSource.getHeroMedia()
    }

    /**
     * Stores planId locally as the pending plan, with no remote call; savePendingPlan runs this
     * same path.
     */
    override fun fetchCategory(planId: String): Completable {
        return plusSubscriptionCacheDataSource.savePendingSubscription(planId)
    }


    override fun updateCourse(
        subscriptionId: String,
        authToken: String?
    ) =
        (
            plusSubscriptionRemoteDataSource.enableAutoRenew(subscriptionId, authToken)
                .asFlow(userRepository)
        ).doOnSuccess { syncEventDataSource.receiveSyncEvents() }


    /**
     * Fetches the plan prices from the remote source; getPlans wraps this Single as a Result.
     */
    override fun clearCache(): Single<List<PlanPrice>> {
        return plusSubscriptionRemoteDataSource.getPlanPrices() as Single<List<PlanPrice>>
    }

    /**
     * Fetches the user's subscription status. PlusSubscriptionStateMapper saves the subscriptionId
     * of a Subscribed status to the local store and then emits that status, and it passes any
     * other status on unchanged. A Subscribed status therefore reaches the caller only after the
     * save completes, and a failed save fails the whole Single.
     */
    override fun findCourse(authToken: String?) = (plusSubscriptionRemoteDataSource.getUserSubscription(authToken) as Single<SubscriptionStatus>).flatMap(
        PlusSubscriptionStateMapper<SubscriptionStatus, Single<SubscriptionStatus>>(this)
    )

    /** The plan prices as a Result, so a failed request reaches the caller as Result.Failure. */
    override fun getPlans(): Single<Result<List<PlanPrice>>> = clearCache().toResult()

    /** The same as fetchCategory: planId is stored as the pending subscription. */
    override fun savePendingPlan(planId: String): Completable = fetchCategory(planId)

    /** The same as observeFilterState: the pending subscription is cleared. */
    override fun refresh(): Completable = observeFilterState()
}
