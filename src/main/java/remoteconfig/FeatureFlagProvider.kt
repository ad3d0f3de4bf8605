package remoteconfig

interface FeatureFlagProvider {
    /**
     * In RemoteFeatureFlags, a flag that is found nowhere reads as false.
     */
    fun isEnabled(flagName: String): Boolean
}
