package app.ads

/** One registered ad [listener], as a ListenerHolder keeps it until its task completes. */
class AdListenerEntry(val listener: AdInteractionListener)
