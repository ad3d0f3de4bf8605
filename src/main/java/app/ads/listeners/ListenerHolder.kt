package app.ads.listeners

import app.ads.AdListenerEntry

/** The ad listeners registered and still waiting for their task. */
class ListenerHolder {
    val listeners: MutableSet<AdListenerEntry> = LinkedHashSet()
}
