/*
 * A dataless singleton ListState case, matched by its single instance.
 */
package app.state2

object ListStateObject : ListState()
