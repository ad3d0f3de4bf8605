package app.plan.remote

import app.media.PlayerTrackingInfoParams
import io.reactivex.rxjava3.core.Single

/** Reads the price data of a course under a plan, for the player and the cart. */
interface PlanApi {
    fun fetchPlanPrice(courseId: String, planId: String?): Single<PlayerTrackingInfoParams>
}
