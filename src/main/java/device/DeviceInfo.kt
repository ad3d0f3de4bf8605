package device

/** What the app reports about the device it runs on, read once when first needed. */
data class DeviceInfo(
    val platform: String,
    val sdkVersion: Int,
    val osVersion: String,
    val userId: Int,
    val isTablet: Boolean,
    val manufacturer: String,
    val model: String,
)
