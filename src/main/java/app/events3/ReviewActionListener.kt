package app.events3

/**
 * Base of the routers that pass an event from its dispatcher on to a listener.
 */
abstract class ReviewActionListener
