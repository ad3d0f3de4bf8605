package adapterdelegates

/** The landing screen's name for [delegation.DelegatesManager]. */
typealias DelegateManager = delegation.DelegatesManager
