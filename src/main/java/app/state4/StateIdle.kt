/*
 * Data-free singleton subtype of the sealed StateBase, named for idle.
 */
package app.state4

object StateIdle : StateBase() {}
