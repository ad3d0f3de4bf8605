/*
 * A zip combiner that puts both results, failed ones included, into one successful Result, so the
 * zipped result is always Success.
 */
package app.subscription.upgrade

import app.content3.Result
import app.result.success
import io.reactivex.rxjava3.functions.BiFunction

object PlanPairCombiner : BiFunction<Result<*>, Result<*>, Result<Pair<*, *>>> {
    override fun apply(planSubscription: Result<*>, planPrices: Result<*>): Result<Pair<*, *>> {
        return Pair(planSubscription, planPrices).success()
    }
}
