package discover2

/**
 * Sealed with no members; its cases are NoAlert and IncompatiblePlatformAlert.
 */
sealed class Alert
