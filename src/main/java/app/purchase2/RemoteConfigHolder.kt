package app.purchase2

import remoteconfig.FeatureFlagProvider

/**
 * Holds a FeatureFlagProvider as its only property.
 */
class RemoteConfigHolder(
    val remoteConfigManager: FeatureFlagProvider
)
