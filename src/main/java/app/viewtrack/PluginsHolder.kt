/*
 * Lazily holds PluginListFactory itself; invoke it with a Logger to build providers.
 */
package app.viewtrack

object PluginsHolder {
    val plugins by lazy { PluginListFactory }
}
