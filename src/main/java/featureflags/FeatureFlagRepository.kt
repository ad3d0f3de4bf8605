package featureflags

import remoteconfig.FeatureFlagProvider

/** The feature flags the screens check, read from the remote configuration. */
class FeatureFlagRepository(private val provider: FeatureFlagProvider) {
    fun isEnabled(flagName: String): Boolean = provider.isEnabled(flagName)
}
