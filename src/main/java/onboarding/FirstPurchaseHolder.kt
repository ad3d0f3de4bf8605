package onboarding

import app.storage4.FeatureStore

/**
 * Only exposes the FeatureStore it receives; no logic is attached.
 */
class FirstPurchaseHolder(val firstPurchaseStorage: FeatureStore)
