package discoverstate

/** The discover action that puts the screen in filter mode, under the name its view model reads it by. */
typealias DiscoverFilterAction = app.discover.state.DiscoverFilterAction
