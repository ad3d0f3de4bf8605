/*
 * A dataless singleton ListEvent case, matched by its single instance.
 */
package app.state2

object ListEventObject : ListEvent()
