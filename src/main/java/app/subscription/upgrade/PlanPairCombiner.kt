package app.subscription.upgrade

import app.content3.Result
import app.result.success

/**
 * Always returns Success holding both results unchanged; callers must check each one.
 */
object PlanPairCombiner : ua.c_2<Result<*>, Result<*>, Result<Pair<*, *>>> {
    override fun g(planSubscription: Result<*>, planPrices: Result<*>): Result<Pair<*, *>> {
        return Pair(planSubscription, planPrices).success()
    }
}
