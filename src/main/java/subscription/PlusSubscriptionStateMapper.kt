package subscription

import app.domain.model.SubscriptionStatus
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class PlusSubscriptionStateMapper<T, R> constructor(
    val repository: PlusSubscriptionRepository
) : Function<T, R> {
    // A subscribed status is stored as the current subscription before it is passed on.
    @Suppress("UNCHECKED_CAST")
    override fun apply(subscriptionStatus: T): R {
        // Only a subscribed status touches the cache; every other status goes straight to the line
        // below.
        if (subscriptionStatus is SubscriptionStatus.Subscribed) {
            // The cast to R holds only while R matches what this branch builds, as in the
            // repository's use with Single<SubscriptionStatus>.
            return repository.plusSubscriptionCacheDataSource
                .saveCurrentSubscriptionId(subscriptionStatus.subscriptionId)
                .toSingleDefault(subscriptionStatus) as R
        }
        return Single.just(subscriptionStatus) as R
    }
}
