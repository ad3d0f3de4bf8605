package recovery

/** The recovery mail's results, under the names the confirmation callback gives them. */
typealias RecoverySent = authstate.RecoverySuccess
typealias RecoveryFailed = authstate.RecoveryError
