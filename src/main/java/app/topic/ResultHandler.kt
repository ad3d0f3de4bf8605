package app.topic

/**
 * The success consumer of the post actions (vote, share, report): their effect reaches the screen
 * through the view model's state, so the emitted value is dropped.
 */
typealias ResultHandler = ResultIgnoringConsumer
