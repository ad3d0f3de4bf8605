package app.topic

/** Drops the errors of the post actions whose failure the screen does not show. */
typealias ErrorIgnoringConsumer = app.viewmodel4.ErrorIgnoringConsumer
