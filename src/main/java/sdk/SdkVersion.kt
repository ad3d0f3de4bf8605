package sdk

/** The Android SDK level of the running platform. */
object SdkVersion {
    object Holder {
        /** Read by reflection once; null when not running on Android. */
        @JvmField
        val value: Int? = runCatching { Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int }
            .getOrNull()
    }
}
