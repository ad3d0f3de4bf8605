package subscription

import Da.g_2
import Da.j
import app.subscription.SubscriptionStore
import app.domain.model.PlanState
import app.domain.model.SubscriptionStatus
import app.domain.model.VideoData
import ra.b_2
import ra.o_2
import plus.subscription.SubscriptionRepository
import courses.api.service.CourseRepository
import session.asFlow
import analytics3.EventStreamRegistry
import domain.user.UserRepository

class PlusSubscriptionRepository constructor(
    val userRepository: UserRepository,
    val plusSubscriptionRemoteDataSource: SubscriptionRepository,
    val plusSubscriptionCacheDataSource: SubscriptionStore,
    val syncEventDataSource: EventStreamRegistry
): CourseRepository {
    /**
     * Every remote change here is combined through g_2 with syncEventDataSource.receiveSyncEvents,
     * the same way as in fetchCourseDetail and updateCourse.
     */
    override fun fetchCourses(userId: String, subscriptionId: String, authToken: String?) =
        g_2(
            plusSubscriptionRemoteDataSource.changePlan(userId, subscriptionId, authToken)
                .asFlow(userRepository)
        ) { syncEventDataSource.receiveSyncEvents() }

    /**
     * Returns the pending plan state from the cache, whatever the name suggests.
     */
    override fun observeCategories(): o_2<PlanState> {
        return plusSubscriptionCacheDataSource.getPendingSubscription()
    }


    /**
     * Returns the cached current subscription id.
     */
    override fun observeSearchTerms(): o_2<String> {
        return plusSubscriptionCacheDataSource.getCurrentSubscriptionId()
    }

    override fun fetchCourseDetail(
        subscriptionId: String,
        authToken: String?
    ) =
        g_2(
            plusSubscriptionRemoteDataSource.disableAutoRenew(subscriptionId, authToken)
                .asFlow(userRepository)
        ) { syncEventDataSource.receiveSyncEvents() }


    /**
     * Clears the pending subscription in the cache.
     */
    override fun observeFilterState(): b_2 {
        return plusSubscriptionCacheDataSource.clearPendingSubscription()
    }

    override fun observeCourses(): o_2<VideoData> {
        return plusSubscriptionRemoteDataSource.getHeroMedia()
    }

    /**
     * planId is stored as the pending subscription.
     */
    override fun fetchCategory(planId: String): b_2 {
        return plusSubscriptionCacheDataSource.savePendingSubscription(planId)
    }


    override fun updateCourse(
        subscriptionId: String,
        authToken: String?
    ) =
        g_2(
            plusSubscriptionRemoteDataSource.enableAutoRenew(subscriptionId, authToken)
                .asFlow(userRepository)
        ) { syncEventDataSource.receiveSyncEvents() }


    /**
     * Returns remote plan prices; no cache is cleared here.
     */
    override fun clearCache(): o_2<*> {
        return plusSubscriptionRemoteDataSource.getPlanPrices()
    }

    /**
     * The fetched status runs through PlusSubscriptionStateMapper, so a subscribed result also
     * saves its id in the cache.
     */
    override fun findCourse(authToken: String?) = j(
        plusSubscriptionRemoteDataSource.getUserSubscription(authToken),
        PlusSubscriptionStateMapper<SubscriptionStatus, o_2<SubscriptionStatus>>(this)
    )


}
