package viewutils

/** The view helpers, imported here under this package. */
typealias ViewUtils = util.ViewUtils
