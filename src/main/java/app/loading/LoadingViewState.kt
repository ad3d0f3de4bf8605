package app.loading

/** The screens' loading flags, imported here under this package. */
typealias LoadingViewState = app.subscription.state.LoadingViewState
