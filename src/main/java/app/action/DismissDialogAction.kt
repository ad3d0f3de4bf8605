package app.action

/** The course landing's dismiss state, under the name its observers test it by. */
typealias DismissDialogAction = DismissAction
