package app.purchase2

import remoteconfig.FeatureFlagProvider

/**
 * Holds a FeatureFlagProvider as its only, private, property.
 */
class RemoteConfigHolder(
    private val remoteConfigManager: FeatureFlagProvider
)
