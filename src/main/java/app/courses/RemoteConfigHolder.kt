package app.courses

import remoteconfig.FeatureFlagProvider

/**
 * Only holds the FeatureFlagProvider; it has no behavior of its own.
 */
class RemoteConfigHolder(val remoteConfigManager: FeatureFlagProvider) {
    /** The remote config itself, as the splash screen reads it. */
    val remoteConfig: FeatureFlagProvider get() = remoteConfigManager
}
