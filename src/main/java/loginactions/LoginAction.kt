package loginactions

/** The login sheets' actions, imported here under this package. */
typealias LoginAction = login.LoginAction
