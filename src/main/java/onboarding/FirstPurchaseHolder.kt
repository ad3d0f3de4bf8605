package onboarding

import app.storage4.FeatureStore

/**
 * Only exposes the FeatureStore it receives; no logic is attached.
 */
class FirstPurchaseHolder(val firstPurchaseStorage: FeatureStore) {
    /** The store of the first purchase flag, under the name the purchase consumer reads it by. */
    val remoteConfigHolder: FeatureStore get() = firstPurchaseStorage
}
