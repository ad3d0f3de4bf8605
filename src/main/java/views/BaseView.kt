package views

typealias BaseView = app.ui.BaseView
