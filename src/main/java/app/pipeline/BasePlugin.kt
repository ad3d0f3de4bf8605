package app.pipeline

import events.BaseEvent

abstract class BasePlugin : Plugin {

    /**
     * Type is always Observe and filterEvent always returns null; both are final, so subclasses
     * cannot change either.
     */
    final override val type: Plugin.Type
        get() = Plugin.Type.Observe

    /*The [BasePlugin] class is an abstract base class that implements the [Plugin] interface. It provides a common implementation for `filterEvent` and `type`.
    Additionally, the [BasePlugin] class defines two abstract methods, [logInfo] and [logError], which subclasses must implement.*/

    final override fun filterEvent(event: BaseEvent?): BaseEvent? = null

    abstract fun logInfo(source: String)

    abstract fun logError(source: String)

}
