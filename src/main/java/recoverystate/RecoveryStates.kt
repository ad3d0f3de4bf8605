package recoverystate

/** The password recovery's results, under the names the recovery callback gives them. */
typealias RecoverySuccess = authstate.RecoverySuccess
typealias RecoveryError = authstate.RecoveryError
