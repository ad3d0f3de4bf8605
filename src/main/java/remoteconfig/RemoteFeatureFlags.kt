package remoteconfig

import app.listeners.FeatureFlagsFetchListener
import app.logging.Logger
import com.google.android.gms.tasks.Tasks
import u8.d_2
import u8.f_2
import u8.g_2

class RemoteFeatureFlags(
    private val remoteConfig: f_2,
    val logger: Logger
) : FeatureFlagProvider {
    /**
     * Applies the builder settings, with 1800 passed in, on remoteConfig.b, then attaches the
     * fetch listener to remoteConfig.a().
     */
    init {
        val builder = g_2.a_2()
        builder.a(1800L)
        Tasks.b(d_2(remoteConfig, g_2(builder)), remoteConfig.b)
        remoteConfig.a().b(FeatureFlagsFetchListener(this))
    }

    override fun isEnabled(flagName: String): Boolean {
        val staticConfig = remoteConfig.f
        val lastFetchedConfig = staticConfig.c

        // The fetched value wins over the default, and a value that matches neither e nor f falls
        // through to the defaults.
        var value = v8.f_2.c(lastFetchedConfig, flagName)
        if (value != null) {
            if (v8.f_2.e.matcher(value).matches()) {
                staticConfig.a(flagName, lastFetchedConfig.c())
                return true
            } else if (v8.f_2.f.matcher(value).matches()) {
                staticConfig.a(flagName, lastFetchedConfig.c())
                return false
            }
        }

        val defaultConfig = staticConfig.d
        value = v8.f_2.c(defaultConfig, flagName)
        if (value != null) {
            if (v8.f_2.e.matcher(value).matches()) {
                return true
            } else if (v8.f_2.f.matcher(value).matches()) {
                return false
            }
        }

        // This is reached when neither source holds a matching value, so the flag reads as false.
        v8.f_2.d(flagName, "Boolean")
        return false
    }
}
