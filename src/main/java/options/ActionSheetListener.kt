package options

/** The action sheet listener, imported here under this package. */
typealias ActionSheetListener = actionsheet.ActionSheetListener
