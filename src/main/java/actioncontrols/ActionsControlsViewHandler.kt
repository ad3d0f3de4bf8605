package actioncontrols

/**
 * The player view's handler for its action controls (settings, PiP, back); the view shows and
 * hides them with its controller, so nothing here is called yet.
 */
class ActionsControlsViewHandler
