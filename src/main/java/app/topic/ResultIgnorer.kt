package app.topic

/** Drops the result of a post action whose state the view model applies itself. */
typealias ResultIgnorer = ResultIgnoringConsumer
