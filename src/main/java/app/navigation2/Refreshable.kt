/*
 * Declares a one-method contract through which callers ask an implementer to refresh.
 */
package app.navigation2

interface Refreshable {
    fun refresh()
}
