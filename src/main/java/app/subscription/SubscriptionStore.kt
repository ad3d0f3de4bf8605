package app.subscription

import Da.m_2
import app.domain.model.PendingSubscriptionToBuy

/**
 * Exposes a persistence layer to manage the user's subscription.
 */
interface SubscriptionStore {

    /**
     * In SubscriptionCache, a missing or unreadable pending entry yields NoSubscription instead of
     * failing.
     */
    fun getPendingSubscription(): m_2<PendingSubscriptionToBuy>

    fun getCurrentSubscriptionId(): m_2<String>

    fun clearPendingSubscription(): za.g_2

    fun savePendingSubscription(planId: String): za.g_2

    fun saveCurrentSubscriptionId(subscriptionId: String): za.g_2
}
