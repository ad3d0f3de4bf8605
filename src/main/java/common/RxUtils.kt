package common

/** The stream helpers, under the name this package imports them by. */
typealias RxUtils = rx.RxUtils
