/*
 * Holds plugins in a copy-on-write list, so iteration sees a stable snapshot while the list
 * changes.
 */
package app.pipeline

import java.util.concurrent.CopyOnWriteArrayList

class PluginList(val plugins : CopyOnWriteArrayList<Plugin> = CopyOnWriteArrayList())
