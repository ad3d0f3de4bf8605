package app.state

/**
 * Base class for UI events.
 * */
abstract class UiEvent
