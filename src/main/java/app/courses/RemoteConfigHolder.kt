package app.courses

import remoteconfig.FeatureFlagProvider

/**
 * Only holds the FeatureFlagProvider; it has no behavior of its own.
 */
class RemoteConfigHolder(val remoteConfigManager: FeatureFlagProvider)
