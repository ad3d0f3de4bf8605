package listeners

/** Which way a text gradient runs, under the name this package imports it by. */
typealias GradientDirection = app.ui.GradientDirection
