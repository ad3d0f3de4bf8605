package remoteconfig

interface FeatureFlagProvider {
    /**
     * In RemoteFeatureFlags, a flag that is found nowhere reads as false.
     */
    fun isEnabled(flagName: String): Boolean

    /** Reads a flag by its key, as isEnabled does. */
    fun getBoolean(key: String): Boolean = isEnabled(key)
}
