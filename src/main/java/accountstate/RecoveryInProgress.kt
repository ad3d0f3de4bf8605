package accountstate

/** The recovery mail is being sent, under the name the recovery callback gives it. */
typealias RecoveryInProgress = authstate.RecoveryInProgress
