package interaction

/** An [action] kept for later, run only while it is [enabled]. */
class DeferredAction(var enabled: Boolean, val action: () -> Unit)
