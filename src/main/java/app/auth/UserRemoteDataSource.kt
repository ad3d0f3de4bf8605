package app.auth

/**
 * The account calls to the backend (sign-up, password reset and recovery, confirmation mail), under
 * the name the user repositories take them by: the app.auth [AuthRepository] that signInModule binds.
 */
typealias UserRemoteDataSource = AuthRepository
