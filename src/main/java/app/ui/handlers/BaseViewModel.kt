package app.ui.handlers

/** The app's base view model, under the name this package imports it by. */
typealias BaseViewModel = base.BaseViewModel
