package user

/** The app's user, imported here under this name. */
typealias User = User2
