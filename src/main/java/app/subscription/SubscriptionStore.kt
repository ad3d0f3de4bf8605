/*
 * Declares reads of the pending plan and the current subscription id as Singles, and writes as
 * Completables.
 */
package app.subscription

import io.reactivex.rxjava3.core.Single
import app.domain.model.PendingSubscriptionToBuy
import io.reactivex.rxjava3.core.Completable

/**
 * Exposes a persistence layer to manage the user's subscription.
 */
interface SubscriptionStore {

    fun getPendingSubscription(): Single<PendingSubscriptionToBuy>

    fun getCurrentSubscriptionId(): Single<String>

    fun clearPendingSubscription(): Completable

    /**
     * Takes only the plan id, and implementations build the stored plan value.
     */
    fun savePendingSubscription(planId: String): Completable

    fun saveCurrentSubscriptionId(subscriptionId: String): Completable
}
