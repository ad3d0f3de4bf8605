package listdetail

/**
 * How a list's deletion ended, as the list detail's delete state (WishlistViewModel.deleteStateChannel): the list is
 * gone and the screen closes, it failed (the retry is offered), or it failed again (the error already shown).
 */
typealias ListDetailEvent = app.screen.state.ScreenState

typealias ListSaved = app.screen.state.FinishState

typealias ListError = app.screen.state.LoadingState

typealias ListErrorShown = app.screen.state.ErrorState
