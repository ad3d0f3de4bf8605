package courses.api.service

import app.domain.model.PlanPrice
import app.domain.model.PlanState
import app.domain.model.SubscriptionStatus
import app.domain.model.VideoData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.content3.Result
import operators.DoOnNextObservable
import reactive.operators.Flow

/**
 * Every member returns a reactive type (Flow, Single, Completable or DoOnNextObservable), so
 * results reach callers through those types rather than as plain values.
 */
interface CourseRepository {

    fun fetchCourses(
        userId: String,
        subscriptionId: String,
        authToken: String?,
    ): Flow

    fun observeCategories(): Single<PlanState>

    fun observeSearchTerms(): Single<String>

    fun fetchCourseDetail(
        subscriptionId: String,
        authToken: String?,
    ): Flow

    fun observeFilterState(): Completable

    fun observeCourses(): Single<VideoData>

    fun fetchCategory(planId: String): Completable

    fun updateCourse(
        subscriptionId: String,
        authToken: String?,
    ): Flow

    fun clearCache(): Single<List<PlanPrice>>

    fun findCourse(authToken: String?): DoOnNextObservable<SubscriptionStatus>

    /** The Plus plan prices, as a Result: a failed request arrives as Result.Failure. */
    fun getPlans(): Single<Result<List<PlanPrice>>>

    /** Stores [planId] as the plan the user means to buy once signed in. */
    fun savePendingPlan(planId: String): Completable

    /** Forgets the plan stored as pending. */
    fun refresh(): Completable

    /** The id of the user's current subscription, as cached ([observeSearchTerms]). */
    fun getSubscription(): Single<String> = observeSearchTerms()

    /** The Plus plan prices ([clearCache]). */
    fun getPrices(): Single<List<PlanPrice>> = clearCache()
}
