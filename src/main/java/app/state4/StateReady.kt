/*
 * Data-free singleton subtype of the sealed StateBase, named for ready.
 */
package app.state4

object StateReady : StateBase() {}
