package app.discover.state

/** The discover screen's rows and whether all of them have loaded, under the name the screen edits them by. */
typealias DiscoverContent = DiscoverModuleState

/** Search mode is the discover filter action, under the name the screen checks it by. */
typealias SearchModeState = DiscoverFilterAction
