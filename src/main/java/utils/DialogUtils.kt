package utils

/** The dialogs' window set-up, under the name the downloads dialog imports. */
typealias DialogUtils = dialogutils.DialogUtils
