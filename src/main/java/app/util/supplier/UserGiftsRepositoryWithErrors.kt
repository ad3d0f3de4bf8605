package app.util.supplier

/** The user repository with its error parser, as the wallet reads the user's gifts (see MainViewModelFactory). */
typealias UserGiftsRepositoryWithErrors = UserRepositoryWithErrors
