package mappers

/** Builds the wallet's rows from the user's gifts (DI hands ItemListBuilder in, see MainViewModelFactory). */
typealias UserGiftsFormatBuilder = orders.ItemListBuilder
