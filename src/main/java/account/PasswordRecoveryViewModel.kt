package account

/** The model that sends the password recovery mail, under the name the recovery callback gives it. */
typealias PasswordRecoveryViewModel = auth3.AccountConfirmationViewModel
