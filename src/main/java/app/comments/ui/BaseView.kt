package app.comments.ui

/** The rows' base listener, under the name this package uses. */
typealias BaseView = app.ui.BaseView
