package app.dispatch2

/** The app's Rx helpers, which this package's branches call without an import. */
internal typealias RxUtils = rx.RxUtils
