package bottomsheet

/** The action sheet item, imported here under this package. */
typealias ActionItem = actions.ActionItem
