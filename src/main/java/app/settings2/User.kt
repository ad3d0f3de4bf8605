package app.settings2

/** The app's user, used here under this name. */
typealias User = user.User2
