package courier

/** The app's named sync-event streams (DI hands ItemLoader in, see MainViewModelFactory). */
typealias Courier = app.domain.usecase.ItemLoader
