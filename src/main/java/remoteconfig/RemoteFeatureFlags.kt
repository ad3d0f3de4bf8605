package remoteconfig

import app.listeners.FeatureFlagsFetchListener
import app.logging.Logger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteFeatureFlags(
    private val remoteConfig: FirebaseRemoteConfig,
    val logger: Logger
) : FeatureFlagProvider {
    /**
     * Applies the builder settings, with 1800 passed in, then attaches the fetch listener to
     * remoteConfig.fetchAndActivate().
     */
    init {
        val builder = FirebaseRemoteConfigSettings.Builder()
        builder.setMinimumFetchIntervalInSeconds(1800L)
        remoteConfig.setConfigSettingsAsync(builder.build())
        remoteConfig.fetchAndActivate().addOnCompleteListener(FeatureFlagsFetchListener(this))
    }

    override fun isEnabled(flagName: String): Boolean {
        // The fetched value wins over the default; a value that matches neither true nor false falls
        // through to the defaults, and a flag found in neither source reads as false.
        return remoteConfig.getBoolean(flagName)
    }
}
