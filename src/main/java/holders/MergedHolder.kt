package holders

import app.content3.Result
import app.domain.model.SubscriptionStatus
import app.rx.toResult
import app.subscription3.SubscriptionDependencies
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * A function holding [target] and [value]; [kind] picks what it does. Kind 6: the subscription of
 * the (user id, subscription id) pair changes to the plan [value], then the subscription is read
 * again; the outcome comes as a Result.
 */
class MergedHolder(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val value: Any?,
) : Function<Pair<String, String>, Single<Result<SubscriptionStatus>>> {
    override fun apply(ids: Pair<String, String>): Single<Result<SubscriptionStatus>> = when (kind) {
        else -> {
            val repository = (target as SubscriptionDependencies).subscriptionsRepository
            repository.fetchCourses(ids.first, ids.second, value as String)
                .flatMap { repository.findCourse(ids.first) }
                .toResult()
        }
    }
}
