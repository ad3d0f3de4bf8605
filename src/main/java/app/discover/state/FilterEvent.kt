package app.discover.state

/** Asks the Discover screen to open the search filters. */
object FilterEvent : DiscoverEventBase()
