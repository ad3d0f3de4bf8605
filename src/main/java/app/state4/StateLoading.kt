/*
 * Data-free singleton subtype of the sealed StateBase, named for loading.
 */
package app.state4

object StateLoading : StateBase() {}
