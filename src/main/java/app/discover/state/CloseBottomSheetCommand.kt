package app.discover.state

/** Tells the discover screen to close its login bottom sheet. */
object CloseBottomSheetCommand
