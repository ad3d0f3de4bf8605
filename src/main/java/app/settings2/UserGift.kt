package app.settings2

/** A gift of the user, used here under this name. */
typealias UserGift = user.UserGift
