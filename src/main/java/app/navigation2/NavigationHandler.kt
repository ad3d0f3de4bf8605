/*
 * Declares a two-call contract, goBack and dispose, for implementers to fill.
 */
package app.navigation2

interface NavigationHandler {
    fun goBack()
    fun dispose()
}
