package mappers

/** The user-gifts mapper, imported here under this name. */
typealias UserGiftMapper = app.user.UserGiftMapper
