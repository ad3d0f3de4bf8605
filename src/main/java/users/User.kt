package users

/** The app's user, imported here under this name. */
typealias User = user.User2
