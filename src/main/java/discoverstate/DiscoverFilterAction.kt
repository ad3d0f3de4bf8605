package discoverstate

/** The Discover screen's filters action, as its view model names it. */
typealias DiscoverFilterAction = app.discover.state.DiscoverFilterAction
