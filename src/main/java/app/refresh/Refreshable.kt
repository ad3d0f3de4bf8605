/*
 * Declares a single refresh() call for implementers to run on demand.
 */
package app.refresh

interface Refreshable {

    fun refresh()
}
