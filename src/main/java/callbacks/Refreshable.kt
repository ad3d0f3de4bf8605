/*
 * Declares one no-argument method, refresh2, for implementers to supply.
 */
package callbacks

interface Refreshable {
    fun refresh2()
}
