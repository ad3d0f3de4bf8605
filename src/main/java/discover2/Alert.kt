package discover2

/**
 * Sealed with no members; its cases are NoAlert, IncompatiblePlatformAlert and the Banner shown as an alert.
 */
sealed class Alert
